/*
 * Shows a list of tracks fetched from a remote API and lets the user play, save, share or untick
 * them. onCreateView wires the header controls and the adapter around one shared items list, then
 * calls loadOnlineMusic, whose asynchronous callback fills that list and refreshes the adapter.
 * Play actions copy MusicItem entries into BaseApplication's music list and open PlayerWebActivity
 * with a start index. Saving posts a "music" event on the InstanceHolder bus, and any event of
 * another type only redraws the rows, so the fragment skips its own posts.
 */
package com.norneria.baseapp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.BaseFragment;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.adapter.MusicAdapter;
import com.norneria.baseapp.server.BusResult;
import com.norneria.baseapp.server.MusicItem;
import com.norneria.baseapp.server.MusicListResult;
import com.norneria.baseapp.server.NativeAdsResult;
import com.norneria.baseapp.server.NetWorkApi;
import com.norneria.baseapp.server.ThumbResult;
import com.norneria.baseapp.view.PlayerWebActivity;
import com.squareup.otto.Subscribe;
import com.tvnewsapp.freeview.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class OnlineMusicFragment extends BaseFragment {

    private RecyclerView recycler;
    private View emptyView;

    /**
     * Rows shown by the adapter; they may be MusicItem or NativeAdsResult objects, so readers
     * check the type before casting.
     */
    private ArrayList<Object> items;
    private MusicAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LinearLayout playLayout, selectLayout;
    private ImageView checkImage;
    /**
     * True while the header check shows the on colour; each MusicItem's removelist flag is set to
     * its negation, so removelist true means the item is left out of playback.
     */
    private boolean allSelected;
    /**
     * Sent as the category in the list request; onCreateView sets it before the first load.
     */
    private String category;
    private boolean loaded;

    @SuppressLint("ValidFragment")
    public OnlineMusicFragment() {
    }

    /**
     * Requests the list and rebuilds items from the reply; the Retrofit call runs asynchronously,
     * so the method returns with items empty and the callback fills it later.
     */
    private void loadOnlineMusic() {
        // Cleared rather than replaced, so the list object passed to the adapter is the one that
        // gets filled.
        items.clear();

        // The base URL must be set before retrofit.create so the API interface targets this
        // server.
        mParent.setRetrofit("https://server.example/navertv/api/");

        Call<MusicListResult> call = mParent.retrofit.create(NetWorkApi.class).PlayResult("tvnews", category, "\uc804\uccb4", "1", "view");
        call.enqueue(new Callback<MusicListResult>() {
            @Override
            public void onResponse(Call<MusicListResult> call, Response<MusicListResult> response) {
                try {
                    // Each entry's pimage field is itself a JSON array of thumbnails; it is parsed
                    // with the TypeToken type and the first thumbnail's path becomes the row
                    // image, so an entry with an empty array throws and ends the loop.
                    for (int i = 0; i < response.body().getList().size(); i++) {
                        Type listType = new TypeToken<ArrayList<ThumbResult>>() {
                        }.getType();
                        ArrayList<ThumbResult> mData = mParent.mGson.fromJson(response.body().getList().get(i).getPimage(), listType);
                        MusicItem item = new MusicItem();
                        item.setCat("tvnews");
                        item.setSubcat(CategoryLabels.allLabel);
                        item.setImage(mData.get(0).getPath());
                        item.setHash(response.body().getList().get(i).getPhash());
                        item.setTitle(response.body().getList().get(i).getPtitle());
                        items.add(item);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    // A null body or a bad entry lands here: rows added before the failing entry
                    // are still shown, then the network error toast is raised through onFailure.
                    adapter.notifyDataSetChanged();
                    onFailure(call, e);
                }
            }

            @Override
            public void onFailure(Call<MusicListResult> call, Throwable t) {
                Toast.makeText(mParent, mParent.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static OnlineMusicFragment newInstance() {
        OnlineMusicFragment fragment = new OnlineMusicFragment();
        // The bundle carries no values; onCreate only calls getArguments.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void BusResult(BusResult result) {
        // Events of type "music" are posted by this fragment itself and are skipped; any other
        // type redraws the rows. The catch covers an event arriving while adapter is still null,
        // since registration happens before the adapter is built.
        if (!result.getType().equals("music")) {
            try {
                adapter.notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        InstanceHolder.getInstance().register(this);

        recycler = view.findViewById(R.id.recyclerView);

        emptyView = view.findViewById(R.id.include);

        playLayout = view.findViewById(R.id.play_linear);
        selectLayout = view.findViewById(R.id.select_linear);

        checkImage = view.findViewById(R.id.check_img);
        // Starts with every row selected, matching the on colour set next.
        allSelected = true;
        checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOn), PorterDuff.Mode.MULTIPLY);

        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allSelected) {
                    checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOff), PorterDuff.Mode.MULTIPLY);
                } else {
                    checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOn), PorterDuff.Mode.MULTIPLY);
                }
                // Flip first, then apply: each MusicItem gets removelist = !allSelected, so
                // turning selection off marks every row as removed.
                allSelected = !allSelected;
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof MusicItem) {
                        ((MusicItem) items.get(i)).setRemovelist(!allSelected);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the MusicItems whose removelist flag is false, in list order, and
                // starts the player at index 0 of that subset; the list is stored even when empty,
                // and then only a toast is shown.
                ArrayList<MusicItem> mData = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof MusicItem) {
                        MusicItem dataItem = (MusicItem) items.get(i);
                        if (!dataItem.isRemovelist()) {
                            mData.add(dataItem);
                        }
                    }
                }
                BaseApplication.setMusicList(mData);
                if (mData.size() > 0) {
                    Intent intent = new Intent(mParent, PlayerWebActivity.class);
                    intent.putExtra("position", 0);
                    startActivity(intent);
                } else {
                    Toast.makeText(mParent, mParent.getResources().getString(R.string.music_empty), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Created before the adapter because the adapter is constructed with it and
        // loadOnlineMusic clears and fills this same object.
        items = new ArrayList<>();

        // The first argument is false here; the saved-list fragment passes true.
        adapter = new MusicAdapter(false, mParent, mParent.mDatabase, items, new MusicAdapter.MusicClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                MusicItem item = (MusicItem) obj;
                // Any view id not listed below, such as the row body, falls to default, which
                // plays the whole list from the tapped row.
                switch (view.getId()) {
                    default:
                        ArrayList<MusicItem> mData = new ArrayList<>();
                        // items may mix NativeAdsResult rows in, but mData holds only tracks, so
                        // the adapter position is shifted down by the number of ads above it: with
                        // items [track, ad, track, track] and position 2, adCount is 1 and
                        // playback starts at mData index 1, the second track.
                        int adCount = 0;
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) instanceof NativeAdsResult) {
                                if (position > i) {
                                    adCount++;
                                }
                            } else {
                                mData.add((MusicItem) items.get(i));
                            }
                        }
                        BaseApplication.setMusicList(mData);
                        Intent intent = new Intent(mParent, PlayerWebActivity.class);
                        intent.putExtra("position", position - adCount);
                        startActivity(intent);
                        break;
                    case R.id.save_text:
                        // The count comes back as text; anything non-null, non-empty and not "0"
                        // means the hash is already stored, so the tap removes it, otherwise it
                        // inserts a new row under the "tvnews" category.
                        String savedCount = mParent.mDatabase.countByHash(item.getHash());
                        if (savedCount != null && !savedCount.isEmpty() && !savedCount.equals("0")) {
                            mParent.mDatabase.deleteByHash(item.getHash());
                        } else {
                            mParent.mDatabase.insertData(item.getHash(), item.getTitle(), "tvnews", CategoryLabels.allLabel, item.getImage(), "", "");
                        }
                        // A "music" event makes the saved list reload, while this fragment's own
                        // handler skips that type.
                        BusResult busResult = new BusResult();
                        busResult.setType("music");
                        InstanceHolder.getInstance().post(busResult);
                        break;
                    case R.id.share_text:
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        // The shared text is the title, a video watch link built from the hash,
                        // the app name and a store link built from the package string resource.
                        sendIntent.putExtra(Intent.EXTRA_TEXT, item.getTitle() + "\nhttps://www.youtube.com/watch?v=" + item.getHash() + "\n\n" + getResources().getText(R.string.app_name)
                                + "\nhttps://play.google.com/store/apps/details?id="
                                + getResources().getText(R.string.pakeage));
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
                        break;
                    case R.id.check_frame:
                        // Toggles this row only; the header's allSelected state is left as it is.
                        if (item.isRemovelist()) {
                            item.setRemovelist(false);
                        } else {
                            item.setRemovelist(true);
                        }
                        break;
                }
                // Runs after every branch, including the ones that start another activity.
                adapter.notifyDataSetChanged();
            }
        });
        layoutManager = new LinearLayoutManager(mParent, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        // Set before loadOnlineMusic because the request reads it, and adapter must already exist
        // because the callback notifies it.
        category = CategoryLabels.allLabel;
        loaded = false;

        loadOnlineMusic();

        return view;
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreateView so the bus stops delivering events to this
        // fragment.
        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }
}
