/*
 * Looks up the title, album and date views of an album row once. A tap on the row calls the
 * AlbumClickListener with the tapped view, the row's current adapter position and the entry at
 * that position in the items list it shares with the adapter.
 */
package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.AlbumAdapter;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

/**
 * A row that reports a tap to its listener with the row's item.
 */
public class AlbumHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView album;
    public TextView date;

    public AlbumHolder(View v, final ArrayList<Object> items, final AlbumAdapter.AlbumClickListener listener) {
        super(v);
        title = v.findViewById(R.id.title_text);
        album = v.findViewById(R.id.album_text);
        date = v.findViewById(R.id.date_text);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than at construction, because a
                // recycled holder is bound to other rows over its life.
                listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        });
    }
}
