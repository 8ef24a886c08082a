/*
 * Looks up the title and thumbnail views of an app-list row once. A tap on the row calls the
 * AppListClickListener with the view, the current adapter position and the item at that position
 * in the list shared with the adapter.
 */
package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.AppListAdapter;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

/**
 * A row that reports a tap to its listener with the row's item.
 */
public class TitleImageHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView thumb;

    public TitleImageHolder(View v, final ArrayList<Object> items, final AppListAdapter.AppListClickListener listener) {
        super(v);
        title = v.findViewById(R.id.title_text);
        thumb = v.findViewById(R.id.thumb_image);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped, because the holder is rebound to other rows as
                // it is recycled.
                listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        });
    }
}
