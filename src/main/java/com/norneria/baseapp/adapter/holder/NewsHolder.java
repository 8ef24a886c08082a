/*
 * Looks up the title and content views of a news row once. A tap anywhere on the row hands the
 * NewsClickListener the view, the row's current adapter position and the NewsResult.data entry at
 * that position.
 */
package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.NewsAdapter;
import com.norneria.baseapp.server.NewsResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

/**
 * A row that reports a tap to its listener with the row's item.
 */
public class NewsHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView content;

    public NewsHolder(View v, final ArrayList<NewsResult.data> items, final NewsAdapter.NewsClickListener listener) {
        super(v);
        title = v.findViewById(R.id.title_text);
        content = v.findViewById(R.id.content_text);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at tap time because the holder is rebound to other
                // rows as it is recycled.
                listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        });
    }
}
