/*
 * Looks up the title, date and thumbnail views of a concert row once. A tap on the row calls the
 * ConcertClickListener with the view, the row's current adapter position and the item at that
 * position in the shared list.
 */
package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.ConcertAdapter;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

/**
 * A row that reports a tap to its listener with the row's item.
 */
public class TitleDateHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView date;
    public ImageView thumb;

    public TitleDateHolder(View v, final ArrayList<Object> items, final ConcertAdapter.ConcertClickListener listener) {
        super(v);
        title = v.findViewById(R.id.title_text);
        date = v.findViewById(R.id.date_text);
        thumb = v.findViewById(R.id.thumb_image);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reading the position at tap time keeps the reported item right after the holder
                // is recycled to another row.
                listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        });
    }
}
