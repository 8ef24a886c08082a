/*
 * Feeds a RecyclerView from a shared list that mixes album entries with native ad entries.
 * getItemViewType tags ads as 1 and everything else as 0, onCreateViewHolder inflates the ad frame
 * or the album row for that tag, and onBindViewHolder fills whichever holder arrives, using the
 * item at the same position. Album holders also receive the list and the click listener.
 */
package com.norneria.baseapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.holder.AlbumHolder;
import com.norneria.baseapp.adapter.holder.FrameHolder;
import com.norneria.baseapp.server.AlbumResult;
import com.norneria.baseapp.server.NativeAdsResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private AlbumClickListener listener;
    private Context context;
    private ArrayList<Object> items;

    public AlbumAdapter(Context context, ArrayList<Object> items, AlbumClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        try {
            // A null list makes size() throw, and the catch reports zero rows instead.
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Non-ad items are later cast to AlbumInfo, so the list may hold only these two kinds.
        if(items.get(position) instanceof NativeAdsResult)
        {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof AlbumHolder) {
            final AlbumHolder albumHolder = (AlbumHolder) holder;
            final AlbumResult.AlbumInfo i = (AlbumResult.AlbumInfo)items.get(position);
            albumHolder.title.setText(i.getTitle());
            try {
                // Drops the first character, e.g. "ABC" shows as "BC"; an empty string makes
                // substring throw, and the catch then shows the text unchanged.
                albumHolder.album.setText(i.getAlbum().substring(1));
            }catch (Exception e){
                albumHolder.album.setText(i.getAlbum());
            }

            albumHolder.date.setText(i.getDate());
        }

        if(holder instanceof FrameHolder)
        {
            // Failures casting the item or showing its ad view are caught, leaving the row as it
            // was.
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

        if(viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_adnative_item, parent, false);

            return new FrameHolder(v);
        }else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_album, parent, false);

            return new AlbumHolder(v, items, listener);
        }

    }

    public interface AlbumClickListener{
        void onItemClick(View v, int position, Object item);
    }
}
