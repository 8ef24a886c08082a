/*
 * Shows a paged list of albums fetched from a remote music API; when one is tapped, it searches
 * for matching videos and opens the player on them. onCreateView wires a RecyclerView to the
 * shared items list and schedules the first loadAlbums call. After that, the scroll listener
 * requests further pages. The loading flag and page counter are shared between the listener and
 * the network callbacks, so scrolling starts a new request only while none is pending. playSong
 * turns the search results into MusicItem objects, stores them in BaseApplication and starts
 * PlayerWebActivity at the first entry.
 */
package com.norneria.baseapp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.BaseFragment;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.adapter.AlbumAdapter;
import com.norneria.baseapp.server.AlbumResult;
import com.norneria.baseapp.server.MusicItem;
import com.norneria.baseapp.server.NetWorkApi;
import com.norneria.baseapp.server.YoutubeResult;
import com.norneria.baseapp.view.PlayerWebActivity;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class AlbumFragment extends BaseFragment {

  private RecyclerView recyclerView;
  private AlbumAdapter adapter;
  private LinearLayoutManager layoutManager;
  private ArrayList<Object> items;
  /**
   * Next page number to request. It is set to 1 by the delayed first load and incremented only
   * after a successful page.
   */
  private int page;
  private View emptyView;
  private int visibleItemCount;
  private int totalItemCount;
  private LinearLayout baseLayout;


  private int firstVisibleItem;
  /**
   * True while a request is pending. It also stays true after the server reports a non-success
   * status or the item cap is reached, which stops all further paging.
   */
  private boolean loading;

  private void loadAlbums() {

    // Set before the call is queued, so scroll events that arrive meanwhile do not start a second
    // request.
    loading = true;

    mParent.setRetrofitAlbum("http://music-api.example/api/music/");
    Call<AlbumResult> call =
        mParent.retrofitalbum.create(NetWorkApi.class).AlbumResult(CategoryLabels.allLabel, page);
    call.enqueue(new Callback<AlbumResult>() {
      @Override
      public void onResponse(Call<AlbumResult> call, Response<AlbumResult> response) {

        // An error answer has no body: it is reported as a network failure.
        if (response.body() == null) { onFailure(call, null); return; }
        // Status is compared with this exact string. On success the page is appended to items,
        // which the adapter shares, and the next scroll can load the following page.
        if (response.body().getStatus().equals("SUCESS")) {
          for (int i = 0; i < response.body().getList().size(); i++) {
            items.add(response.body().getList().get(i));
          }
          adapter.notifyDataSetChanged();
          loading = false;
          page++;

        } else {
          //response false.

          loading = true;
          // Only an empty first page replaces the list with the empty view. A later non-success
          // keeps the loaded albums visible and leaves loading true, so no more pages are
          // requested.
          if (page == 1) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
          }

        }

      }

      @Override
      public void onFailure(Call<AlbumResult> call, Throwable t) {
        // Clearing loading lets the next scroll near the end retry, and because page was not
        // incremented, the same page is requested again.
        loading = false;
        Toast.makeText(mParent, mParent.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT)
            .show();

      }
    });

  }

  private void playSong(String query) {

    // The search text is the category label followed by the album title, separated by one space.
    String newQ = CategoryLabels.allLabel + " " + query;
    mParent.setRetrofitYoutube("https://www.googleapis.com/youtube/v3/");
    // Results are requested in relevance order, passing a setting read through AppUtils under the
    // name key.
    Call<YoutubeResult> call =
        mParent.retrofityoutube.create(NetWorkApi.class).SongInfoResult(newQ, AppUtils.getStringSetting(mParent,"key"), "relevance", "");
    call.enqueue(new Callback<YoutubeResult>() {
      @Override
      public void onResponse(Call<YoutubeResult> call, Response<YoutubeResult> response) {
        // Any exception here, including a null body from an error response, is caught and shown as
        // the network error toast.
        try {
          ArrayList<MusicItem> results = new ArrayList<>();
          for (int i = 0; i < response.body().getItems().size(); i++) {

            MusicItem item = new MusicItem();
            // Every result gets the fixed category "tvnews" and the current category label as its
            // subcategory; the video id is stored as the hash.
            item.setCat("tvnews");
            item.setSubcat(CategoryLabels.allLabel);
            item.setImage(response.body().getItems().get(i).getSnippet().getThumbnails().getMedium().getUrl());
            item.setHash(response.body().getItems().get(i).getId().getVideoId());
            item.setTitle(response.body().getItems().get(i).getSnippet().getTitle());

            results.add(item);
          }
          // The list is handed over through BaseApplication rather than the intent; the intent
          // carries only start position 0 and the backstack flag.
          BaseApplication.setMusicList(results);
          Intent intent = new Intent(mParent, PlayerWebActivity.class);
          intent.putExtra("position", 0);
          intent.putExtra("backstack", true);
          startActivity(intent);
        } catch (Exception e) {

          Toast.makeText(mParent, mParent.getResources().getString(R.string.network_error),
              Toast.LENGTH_SHORT).show();

        }

      }

      // Transport failures are dropped silently, with no toast and no state change.
      @Override
      public void onFailure(Call<YoutubeResult> call, Throwable t) {
      }
    });

  }

  @SuppressLint("ValidFragment")
  public AlbumFragment() {

  }

  public static AlbumFragment newInstance() {
    AlbumFragment fragment = new AlbumFragment();
    Bundle args = new Bundle();

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_list, container, false);

    InstanceHolder.getInstance().register(this);

    baseLayout = (LinearLayout) view.findViewById(R.id.base_linear);
    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    emptyView = view.findViewById(R.id.include);

    baseLayout.setVisibility(View.GONE);

    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // load the next page once the list is scrolled near its end
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        totalItemCount = layoutManager.getItemCount();
        visibleItemCount = layoutManager.getChildCount();
        // Example: first visible 8, 5 visible and 14 total gives 13 >= (int)(12.6) = 12, so the
        // next page loads. Once items holds 300 or more entries, loading is set true without
        // issuing a request, and nothing clears it again.
        if (!loading && (firstVisibleItem + visibleItemCount) >= (int) (totalItemCount * 0.90f)) {
          try {
            if (items.size() < 300) loadAlbums();
            else loading = true;
          } catch (Exception e) {
          }
        }
      }
    });

    // Created before the adapter so that both share the same list. The scroll listener reads it
    // only when scroll events fire, which happens after this method has run.
    items = new ArrayList<>();

    adapter = new AlbumAdapter(mParent, items, new AlbumAdapter.AlbumClickListener() {
      @Override
      public void onItemClick(View view, int position, Object model) {
        // The cast requires the clicked model to be an AlbumResult.AlbumInfo; any other type
        // throws ClassCastException.
        AlbumResult.AlbumInfo item = (AlbumResult.AlbumInfo) model;

        playSong(item.getTitle());

      }

    });
    layoutManager = new LinearLayoutManager(mParent, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // The first page is requested one second after the view is built, on the thread that created
    // this Handler, and page is reset to 1 at that point.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        page = 1;
        loadAlbums();
      }
    }, 1000);

    return view;
  }


  @Override
  public void onDestroy() {

    super.onDestroy();
  }
}
