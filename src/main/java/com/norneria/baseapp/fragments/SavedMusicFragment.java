/*
 * Shows the tracks stored in the local database and lets the user remove, share, play or untick
 * them. loadSavedMusic reads every stored item, builds a fresh items list and a new MusicAdapter
 * around it, and switches between the list and the empty view. onCreateView wires the header
 * select and play controls, registers on the InstanceHolder bus and performs the first load.
 * Removing a row deletes it from the database and posts a "like" event; the fragment reloads on
 * any other event type, such as the "music" event posted when a track is saved from the online
 * list.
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

import com.norneria.baseapp.BaseApplication;
import com.squareup.otto.Subscribe;
import com.norneria.baseapp.BaseFragment;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.adapter.MusicAdapter;
import com.norneria.baseapp.server.BusResult;
import com.norneria.baseapp.server.MusicItem;
import com.norneria.baseapp.view.PlayerWebActivity;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class SavedMusicFragment extends BaseFragment {

    /**
     * Data and Views
     */
    private RecyclerView recycler;
    private View emptyView;
    private LinearLayout playLayout, selectLayout;
    private ImageView checkImage;
    /**
     * Mirrors the header check colour; on each toggle every MusicItem's removelist is set to its
     * negation.
     */
    private boolean allSelected;

    private ArrayList<Object> items;
    private MusicAdapter adapter;
    private LinearLayoutManager layoutManager;

    @SuppressLint("ValidFragment")
    public SavedMusicFragment() {
    }

    /**
     * Replaces both items and adapter on every call and rebinds the recycler, so the header
     * listeners, which read items at click time, always see the newest list.
     */
    private void loadSavedMusic() {
        items = new ArrayList<>();
        ArrayList<MusicItem> mData = mParent.mDatabase.getAllItems();
        for (int i = 0; i < mData.size(); i++) {
            items.add(mData.get(i));
        }

        // Passes true as the first argument, unlike the online list which passes false.
        adapter = new MusicAdapter(true, mParent, mParent.mDatabase, items, new MusicAdapter.MusicClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                MusicItem item = (MusicItem) obj;
                switch (view.getId()) {
                    case R.id.save_text:
                        // Deletes from the database and drops the row at the adapter position, so
                        // the list shrinks without a reload; the "like" event posted next is
                        // skipped by this fragment's own handler.
                        mParent.mDatabase.deleteByHash(item.getHash());
                        items.remove(position);
                        BusResult busResult = new BusResult();
                        busResult.setType("like");
                        InstanceHolder.getInstance().post(busResult);
                        break;
                    case R.id.share_text:
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, item.getTitle() + "\nhttps://www.youtube.com/watch?v=" + item.getHash() + "\n\n" + getResources().getText(R.string.app_name)
                                + "\nhttps://play.google.com/store/apps/details?id="
                                + getResources().getText(R.string.pakeage));
                        sendIntent.setType("text/plain");
                        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.app_name)));
                        break;
                    // Tapping the row body plays just that one track from index 0.
                    case R.id.base_linear:
                        ArrayList<MusicItem> mData = new ArrayList<>();
                        mData.add(item);
                        BaseApplication.setMusicList(mData);
                        if (mData.size() > 0) {
                            Intent intent = new Intent(mParent, PlayerWebActivity.class);
                            intent.putExtra("position", 0);
                            startActivity(intent);
                        } else {
                            Toast.makeText(mParent, mParent.getResources().getString(R.string.music_empty), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    // Toggles exclusion for this row only; the header's allSelected state is not
                    // changed.
                    case R.id.check_frame:
                        if (item.isRemovelist()) {
                            item.setRemovelist(false);
                        } else {
                            item.setRemovelist(true);
                        }
                        break;
                }
                // Redraws after every branch; after a removal this shows the shortened list.
                adapter.notifyDataSetChanged();
            }
        });
        layoutManager = new LinearLayoutManager(mParent, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        // The empty view and the list are shown one at a time, depending on whether the database
        // returned any items.
        if (items.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recycler.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
        }
    }

    public static SavedMusicFragment newInstance() {
        SavedMusicFragment fragment = new SavedMusicFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    //Instance bus result
    @Subscribe
    public void BusResult(BusResult result) {
        // Reloads from the database for every event type except "like", which this fragment posts
        // after its own removal has already updated the list.
        if (!result.getType().equals("like")) {
            loadSavedMusic();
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

        // Registered before the first load and unregistered in onDestroy.
        InstanceHolder.getInstance().register(this);

        recycler = view.findViewById(R.id.recyclerView);
        emptyView = view.findViewById(R.id.include);

        playLayout = view.findViewById(R.id.play_linear);
        selectLayout = view.findViewById(R.id.select_linear);

        checkImage = view.findViewById(R.id.check_img);
        checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOn), PorterDuff.Mode.MULTIPLY);
        // All rows start selected, matching the on colour just applied.
        allSelected = true;

        selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (allSelected) {
                    checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOff), PorterDuff.Mode.MULTIPLY);
                } else {
                    checkImage.setColorFilter(ContextCompat.getColor(mParent, R.color.colorCheckOn), PorterDuff.Mode.MULTIPLY);
                }
                // Flip first, then apply removelist = !allSelected to every MusicItem, so
                // deselecting marks all rows as excluded from playback.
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
                // Plays only rows not marked removelist, starting at index 0; the list is stored
                // before the size check, so an empty selection stores an empty list and shows a
                // toast.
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

        // Runs after the header listeners are set; those listeners read items, which exists only
        // once this load has run.
        loadSavedMusic();

        return view;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreateView.
        InstanceHolder.getInstance().unregister(this);
        super.onDestroy();
    }
}
