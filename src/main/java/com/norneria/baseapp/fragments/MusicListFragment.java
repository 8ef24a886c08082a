/*
 * Shows a list of music items fetched from a remote API, and lets the user mark which ones to
 * play, save each one to the local database, share it or open a player on it. onCreateView binds
 * the views, builds the adapter over the shared items list, sets the category and then calls
 * loadList. The async callback of loadList fills that same list, splices in one random shop entry
 * and refreshes the adapter. Row clicks, the select-all row and the play row all read or change
 * each MusicItem's removelist flag, where true means the item is left out of playback. The
 * fragment registers with the shared event bus in onCreateView and unregisters in onDestroy.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.BaseFragment;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.adapter.MusicAdapter;
import com.norneria.baseapp.server.BusResult;
import com.norneria.baseapp.server.FCMResult;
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
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class MusicListFragment extends BaseFragment
{
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private View includeView;
    private String category;
    /**
     * Backing list shared by reference with the adapter. It holds MusicItem rows and shop entries,
     * and the row click handler also allows for NativeAdsResult rows. Changes made here appear on
     * screen only after notifyDataSetChanged.
     */
    private ArrayList<Object> items;
    private MusicAdapter adapter;
    /**
     * allChecked mirrors the select-all icon and is true while every music item is meant to play.
     */
    private boolean loading, allChecked;
    private LinearLayout playLayout;
    private LinearLayout selectLayout;
    private ImageView checkImage;

    @SuppressLint("ValidFragment")
    public MusicListFragment()
    {
    }

    /**
     * The list is cleared at once, before the request is sent, so old rows never survive a reload.
     */
    private void loadList()
    {
        items.clear();

        // The base URL must be set on the parent before its retrofit instance is used on the next
        // line.
        mParent.setRetrofit("https://server.example/navertv/api/");

        // Requests the list for the current category. The result arrives in the Callback, and
        // items is filled there, not here.
        mParent.retrofit.create(NetWorkApi.class).PlayResult("tvnews", category, "전체", "0", "view").enqueue(new Callback<MusicListResult>()
        {
            @Override
            public void onResponse(Call<MusicListResult> call, Response<MusicListResult> response)
            {
                try
                {
                    // Every element must carry a thumbnail list with at least one entry. An empty
                    // or null list, or an error answer with no body, throws; the catch below then
                    // shows the rows parsed before the failure and reports it.
                    for(int i = 0; i < response.body().getList().size(); i++)
                    {
                        final Type imageType = new TypeToken<ArrayList<ThumbResult>>(){}.getType();

                        // Each element's pimage field is itself a JSON string holding an array of
                        // thumbnails, so Gson parses it a second time; only the first path is
                        // used.
                        ArrayList<ThumbResult> thumbs = mParent.mGson.fromJson(response.body().getList().get(i).getPimage(), imageType);

                        // Every row gets the same fixed category tags, the first thumbnail, the
                        // plink as its hash and the ptitle as its title.
                        MusicItem item = new MusicItem();

                        item.setCat("tvnews");

                        item.setSubcat(CategoryLabels.allLabel);

                        item.setImage(thumbs.get(0).getPath());

                        item.setHash(response.body().getList().get(i).getPlink());

                        item.setTitle(response.body().getList().get(i).getPtitle());

                        items.add(item);
                    }

                    ArrayList<FCMResult.shopdata> shopList = BaseApplication.getShopList();

                    Random random = new Random();

                    // Put one random shop entry near the top of the list
                    if(shopList != null && shopList.size() > 0)
                    {
                        // Example: with 5 music rows the shop entry goes in at index 2 and becomes
                        // the third row; with 2 or fewer rows it goes first.
                        if(items.size() > 2)
                        {
                            items.add(2, shopList.get(random.nextInt(shopList.size())));
                        }
                        else
                        {
                            items.add(0, shopList.get(random.nextInt(shopList.size())));
                        }
                    }

                    adapter.notifyDataSetChanged();
                }
                catch (Exception a)
                {
                    // Refreshes so any rows parsed before the failure appear, then reuses
                    // onFailure to show the network toast.
                    adapter.notifyDataSetChanged();
                    onFailure(call, a);
                }
            }

            @Override
            public void onFailure(Call<MusicListResult> call, Throwable t)
            {
                // Only shows a toast; nothing is retried.
                Toast.makeText(mParent, mParent.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates the fragment with an empty argument bundle, which onCreate does not read.
     */
    public static MusicListFragment newInstance()
    {
        MusicListFragment fragment = new MusicListFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {

        }
    }

    /**
     * Bus handler that refreshes the rows for any event type other than "music". The "music"
     * events this fragment posts after a save toggle are ignored here, and any exception from the
     * refresh is swallowed.
     */
    @Subscribe
    public void BusResult(final BusResult result)
    {
        if(!result.getType().equals("music"))
        {
            try
            {
                adapter.notifyDataSetChanged();
            }
            catch (Exception a)
            {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        // Pairs with the unregister in onDestroy; the BusResult method receives events from this
        // point on.
        InstanceHolder.getInstance().register(this);

        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);

        includeView = view.findViewById(R.id.include);

        playLayout = (LinearLayout)view.findViewById(R.id.play_linear);


        selectLayout = (LinearLayout)view.findViewById(R.id.select_linear);

        checkImage = (ImageView)view.findViewById(R.id.check_img);

        // The screen starts in the all-selected state, with the icon tinted on.
        allChecked = true;

        checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOn), PorterDuff.Mode.MULTIPLY);

        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // Tints the icon for the state about to be set, then flips the flag. Example: from
                // true, a tap tints the icon off, sets allChecked to false and marks every
                // MusicItem removelist true, so the play row then finds nothing.
                if(allChecked)
                {
                    checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOff), PorterDuff.Mode.MULTIPLY);
                }
                else
                {
                    checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOn), PorterDuff.Mode.MULTIPLY);
                }

                allChecked = !allChecked;

                for(int i=0;i<items.size();i++)
                {
                    // Shop and ad rows are skipped because only music items carry the flag.
                    if(items.get(i) instanceof MusicItem)
                    {
                        ((MusicItem)items.get(i)).setRemovelist(!allChecked);
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });

        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Gathers, in list order, the music items not marked removelist.
                ArrayList<MusicItem> musicList = new ArrayList<>();

                for(int i=0;i<items.size();i++)
                {
                    if(items.get(i) instanceof MusicItem)
                    {
                        MusicItem item = (MusicItem)items.get(i);

                        if(!item.isRemovelist())
                        {
                            musicList.add(item);
                        }
                    }
                }

                // The global play list is replaced even when it is empty. PlayerWebActivity starts
                // only when something was kept, and it opens at the first entry.
                BaseApplication.setMusicList(musicList);

                if(musicList.size() > 0)
                {
                    Intent profile = new Intent(mParent, PlayerWebActivity.class);

                    profile.putExtra("position", 0);

                    startActivity(profile);
                }
                else
                {
                    Toast.makeText(mParent, mParent.getResources().getString(R.string.music_empty), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Created before the adapter so that both share this one list; loadList and every click
        // handler work on it.
        items = new ArrayList<>();

        adapter = new MusicAdapter(false, mParent, mParent.mDatabase, items, new MusicAdapter.MusicClickListener()
        {
            @Override
            public void onItemClick(View view, int position, Object item)
            {
                MusicItem mitem = (MusicItem)item;

                switch (view.getId())
                {
                    // Shares the title, a watch link built from the item's hash, and the app name
                    // with its store link, as plain text through a chooser.
                    case R.id.share_text:
                    {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mitem.getTitle() + "\nhttps://www.youtube.com/watch?v=" + mitem.getHash() + "\n\n" + getResources().getText(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + getResources().getText(R.string.pakeage));
                        shareIntent.setType("text/plain");

                        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.app_name)));
                    }
                    break;
                    case R.id.check_frame:
                    {
                        // Toggles whether the item is left out of playback; the
                        // notifyDataSetChanged after the switch redraws it.
                        if(mitem.isRemovelist())
                        {
                            mitem.setRemovelist(false);
                        }
                        else
                        {
                            mitem.setRemovelist(true);
                        }
                    }
                    break;
                    case R.id.save_text:
                    {
                        // countByHash returns a string. Null, empty or "0" means not yet saved, so
                        // the tap inserts; anything else deletes, which makes the button a toggle.
                        String savedCount = mParent.mDatabase.countByHash(mitem.getHash());

                        if (savedCount == null || savedCount.isEmpty() || savedCount.equals("0"))
                        {
                            mParent.mDatabase.insertData(mitem.getHash(), mitem.getTitle(), "tvnews", CategoryLabels.allLabel, mitem.getImage(), "", "");
                        }
                        else
                        {
                            mParent.mDatabase.deleteByHash(mitem.getHash());
                        }

                        // Posts a "music" event so other bus subscribers can refresh; this
                        // fragment's own handler ignores that type.
                        BusResult result = new BusResult();

                        result.setType("music");

                        InstanceHolder.getInstance().post(result);
                    }
                    break;
                    default:
                    {
                        // Unlike the play row, this list keeps every music item, including those
                        // marked removelist.
                        ArrayList<MusicItem> musicList = new ArrayList<>();

                        // Ad and shop rows above the clicked row shift its index in the music-only list
                        int adcount = 0;

                        for(int i=0;i<items.size();i++)
                        {
                            if(items.get(i) instanceof NativeAdsResult)
                            {
                                if(position > i)
                                {
                                    adcount ++;
                                }
                            }
                            else if(items.get(i) instanceof FCMResult.shopdata)
                            {
                                if(position > i)
                                {
                                    adcount ++;
                                }
                            }
                            else
                            {
                                musicList.add((MusicItem)items.get(i));
                            }
                        }

                        BaseApplication.setMusicList(musicList);

                        Intent profile = new Intent(mParent, PlayerWebActivity.class);

                        // Example: with rows [M0, M1, shop, M2], a tap on position 3 gives adcount
                        // 1, so the player opens at index 2 of [M0, M1, M2], which is M2.
                        profile.putExtra("position", position-adcount);

                        startActivity(profile);
                    }
                    break;
                }

                // Runs after every branch, so flag toggles and saved-state changes show at once.
                adapter.notifyDataSetChanged();
            }
        });

        layoutManager = new LinearLayoutManager(mParent, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(adapter);

        // category must be set before loadList, whose request sends it.
        category = CategoryLabels.allLabel;

        loading = false;

        loadList();

        return view;
    }

    @Override
    public void onDestroy()
    {
        // Stops bus delivery before the fragment is torn down.
        InstanceHolder.getInstance().unregister(this);

        super.onDestroy();
    }
}
