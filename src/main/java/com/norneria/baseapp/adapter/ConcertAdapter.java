/*
 * Feeds a RecyclerView from a shared list mixing concert entries with native ad entries.
 * NativeAdsResult positions report type 1 and get a FrameHolder. The rest report 0 and get a
 * TitleDateHolder that also receives the list and click listener. They are bound as
 * ConcertResult.ConertInfo, with a title, a place-and-date line and a Glide-loaded image.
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
import com.norneria.baseapp.adapter.holder.TitleDateHolder;
import com.norneria.baseapp.server.ConcertResult;
import com.norneria.baseapp.server.NativeAdsResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class ConcertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ConcertClickListener listener;
    private Context context;
    private ArrayList<Object> items;

    public ConcertAdapter(Context context, ArrayList<Object> items, ConcertClickListener listener) {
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
        if(items.get(position) instanceof NativeAdsResult)
        {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof TitleDateHolder) {
            final TitleDateHolder titleHolder = (TitleDateHolder) holder;
            final ConcertResult.ConertInfo i = (ConcertResult.ConertInfo)items.get(position);
            titleHolder.title.setText(i.getTitle());

            // Joins place and date with " | ", e.g. "P" and "D" give "P | D"; a null part prints
            // as "null" through string concatenation.
            titleHolder.date.setText(i.getPlace()+" | "+i.getDate());

            // Shows a 20% thumbnail first, at immediate priority, with the source cached on disk.
            // Loading into the same view replaces any pending request left from the row's previous
            // item.
            Glide.with(context)
                    .load(i.getImage())
                    .priority(Priority.IMMEDIATE)
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(titleHolder.thumb);


        }
        if(holder instanceof FrameHolder)
        {
            // Failures casting the item or showing its ad view are caught, and the row keeps its
            // current content.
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
        // Must agree with getItemViewType: 1 for ads, anything else for concert rows.
        if(viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_adnative_item, parent, false);

            return new FrameHolder(v);
        }else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_concert, parent, false);

            return new TitleDateHolder(v, items, listener);
        }
    }

    public interface ConcertClickListener{
        void onItemClick(View v, int position, Object item);
    }
}
