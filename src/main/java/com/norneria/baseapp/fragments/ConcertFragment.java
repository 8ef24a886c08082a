/*
 * Shows a paged list of concerts from a remote music API and opens a tapped concert's URL in a
 * Custom Tab. onCreateView connects the RecyclerView to the shared items list and schedules the
 * first loadConcerts call after 1.5 seconds; the scroll listener then asks for later pages. The
 * loading flag and page counter are shared by the listener and the network callbacks. A new page
 * is therefore requested only when no request is pending, and only after the previous one either
 * succeeded or failed in transport.
 */
package com.norneria.baseapp.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.BaseFragment;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.adapter.ConcertAdapter;
import com.norneria.baseapp.server.ConcertResult;
import com.norneria.baseapp.server.NetWorkApi;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class ConcertFragment extends BaseFragment {

  private RecyclerView recyclerView;
  private ConcertAdapter adapter;
  private LinearLayoutManager layoutManager;
  private ArrayList<Object> items;
  /**
   * Next page to request. It is reset to 1 by the delayed first load and advanced only after a
   * successful page.
   */
  private int page;
  private View emptyView;
  private int visibleItemCount;
  private int totalItemCount;
  private LinearLayout baseLayout;


  private int firstVisibleItem;
  /**
   * Blocks scroll-triggered loads while a request is pending, after a non-success status, and once
   * the 200-item cap is reached.
   */
  private boolean loading;


  private void loadConcerts() {

    // Raised before the request is queued, so scroll events during the call cannot start another
    // one.
    loading = true;
    mParent.setRetrofitAlbum("http://music-api.example/api/music/");
    Call<ConcertResult> call =
        mParent.retrofitalbum.create(NetWorkApi.class).ConcertResult(CategoryLabels.allLabel, page);
    call.enqueue(new Callback<ConcertResult>() {
      @SuppressLint("NotifyDataSetChanged")
      @Override
      public void onResponse(Call<ConcertResult> call, Response<ConcertResult> response) {

        // A null body or status is caught and reported as a network failure.
        try {

          // Success means this exact status string. Pages are appended in arrival order, and page
          // moves on to the next number.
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
            // Only an empty first page swaps the list for the empty view. On later pages the
            // loaded concerts stay, and loading remains true, which ends paging.
            if (page == 1) {
              emptyView.setVisibility(View.VISIBLE);
              recyclerView.setVisibility(View.GONE);
            }


          }


        } catch (Exception e) {
          // Routing any exception through onFailure gives the same loading reset and toast as a
          // transport failure.
          onFailure(call, e);
        }
      }

      @Override
      public void onFailure(Call<ConcertResult> call, Throwable t) {
        // Because page was not advanced, the next scroll near the end requests the same page
        // again.
        loading = false;
        Toast.makeText(mParent, mParent.getResources().getString(R.string.network_error),
            Toast.LENGTH_SHORT).show();

      }
    });

  }


  @SuppressLint("ValidFragment")
  public ConcertFragment() {

  }

  public static ConcertFragment newInstance() {
    ConcertFragment fragment = new ConcertFragment();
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

    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    emptyView = view.findViewById(R.id.include);
    baseLayout = (LinearLayout) view.findViewById(R.id.base_linear);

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
        // Example: first visible 12, 6 visible and 20 total gives 18 >= (int)(18.0) = 18, so the
        // next page loads. At 200 items or more, loading is set true instead and no request clears
        // it again.
        if (!loading && (firstVisibleItem + visibleItemCount) >= (int) (totalItemCount * 0.90f)) {
          try {
            if (items.size() < 200) loadConcerts();
            else loading = true;
          } catch (Exception e) {
          }
        }
      }
    });

    // Created before the adapter so that both share one list; the scroll listener reads it only
    // when scroll events fire, after this method has returned.
    items = new ArrayList<>();

    adapter = new ConcertAdapter(mParent, items, new ConcertAdapter.ConcertClickListener() {
      @Override
      public void onItemClick(View view, int position, Object model) {
        // The cast requires the clicked model to be a ConcertResult.ConertInfo; any other type
        // throws ClassCastException.
        ConcertResult.ConertInfo item = (ConcertResult.ConertInfo) model;

        Uri uri = Uri.parse(item.getUrl());

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        // The Custom Tab toolbar takes the app's primary colour, read through the fragment's
        // resources at click time.
        builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(mParent, uri);

      }

    });
    layoutManager = new LinearLayoutManager(mParent, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // The first page is requested 1.5 seconds after the view is created, with page reset to 1 just
    // before the call.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        page = 1;
        loadConcerts();
      }
    }, 1500);

    return view;
  }


  @Override
  public void onDestroy() {

    super.onDestroy();
  }
}
