/*
 * Looks up the title, content and date views of an RSS row once. A tap on the whole row calls the
 * RssClickListener with the view, the current adapter position and the RssItem at that position in
 * the list shared with the adapter.
 */
package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.RssAdapter;
import com.norneria.baseapp.util.RssItem;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

/**
 * A row that reports a tap to its listener with the row's item.
 */
public class RssHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView content;
    public TextView date;

    public RssHolder(View v, final ArrayList<RssItem> items, final RssAdapter.RssClickListener listener) {
        super(v);
        title = v.findViewById(R.id.title_text);
        content = v.findViewById(R.id.content_text);
        date = v.findViewById(R.id.date_text);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is taken at tap time, since a recycled holder shows different rows
                // later.
                listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        });
    }
}
