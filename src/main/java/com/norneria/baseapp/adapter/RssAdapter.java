/*
 * Shows a list of RssItem entries in a single row layout, with one RssHolder per row that holds
 * the list and the click listener. Binding writes the title, the description and a line combining
 * source and date.
 */
package com.norneria.baseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.holder.RssHolder;
import com.norneria.baseapp.util.DateFormatter;
import com.norneria.baseapp.util.RssItem;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class RssAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<RssItem> items;
    private RssClickListener listener;
    private Context context;
    public RssAdapter(Context context, ArrayList<RssItem> items, RssClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch reports zero rows.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof RssHolder) {
            final RssHolder rssHolder = (RssHolder) holder;
            final RssItem i = items.get(position);
            rssHolder.title.setText(i.getTitle());
            rssHolder.content.setText(i.getDescription());
            // Joins the source and the DateFormatter result with " | ", e.g. source "S" gives "S |
            // " followed by the formatted date; a null source prints as "null".
            rssHolder.date.setText(i.getSource()+" | "+DateFormatter.format(i.getPubDate()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses this one layout, because getItemViewType always returns 0.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_news_item, parent, false);

        return new RssHolder(v, items, listener);
    }

    public interface RssClickListener{
        void onItemClick(View v, int position, RssItem item);
    }
}
