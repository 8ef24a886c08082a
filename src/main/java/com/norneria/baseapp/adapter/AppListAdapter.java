/*
 * Feeds a RecyclerView from a shared list mixing app entries with native ad entries. Positions
 * holding a NativeAdsResult report view type 1 and get a FrameHolder on the ad layout. All others
 * report 0 and get a TitleImageHolder on the app row, which also receives the list and the click
 * listener. Binding sets the title and loads the image with Glide into the holder's thumbnail.
 */
package com.norneria.baseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norneria.baseapp.adapter.holder.FrameHolder;
import com.norneria.baseapp.adapter.holder.TitleImageHolder;
import com.norneria.baseapp.server.AppListResult;
import com.norneria.baseapp.server.NativeAdsResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AppListClickListener listener;
    private Context context;
    private ArrayList<Object> items;

    public AppListAdapter(Context context, ArrayList<Object> items, AppListClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        try {
            // A null list makes size() throw, and the catch reports zero rows.
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof NativeAdsResult) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof TitleImageHolder) {
            final TitleImageHolder titleHolder = (TitleImageHolder) holder;
            final AppListResult.AppInfo i = (AppListResult.AppInfo) items.get(position);
            titleHolder.title.setText(i.getTitle());

            // Glide shows a thumbnail at 20% scale first, requests immediate priority and caches
            // the downloaded source on disk. Loading into the same view replaces any request still
            // pending from the recycled row's previous item.
            Glide.with(context)
                    .load(i.getImg())
                    .priority(Priority.IMMEDIATE)
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(titleHolder.thumb);
        }

        if (holder instanceof FrameHolder) {
            // An ad item whose view cannot be shown is skipped by the empty catch, leaving the row
            // unchanged.
            try {
                FrameHolder frameHolder = (FrameHolder) holder;
                NativeAdsResult itemNative = (NativeAdsResult) items.get(position);
                frameHolder.show(itemNative.getmView());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 1 must match the value getItemViewType returns for ads; any other value falls
        // through to the app row.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_adnative_item, parent, false);

            return new FrameHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_applist, parent, false);

            return new TitleImageHolder(v, items, listener);
        }
    }

    public interface AppListClickListener {
        void onItemClick(View view, int position, Object obj);
    }
}
