package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.MusicAdapter;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

/**
 * A music row. A tap on the row, on save, on share or on the check reports that view to the
 * listener, which tells them apart by the view's id.
 */
public class ItemActionHolder extends RecyclerView.ViewHolder {
    public LinearLayout baseLinear;
    public TextView title;
    public ImageView check;
    public ImageView thumb;
    public ImageView save;

    public ItemActionHolder(View v, final ArrayList<Object> items, final MusicAdapter.MusicClickListener listener) {
        super(v);
        baseLinear = v.findViewById(R.id.base_linear);
        title = v.findViewById(R.id.title_text);
        check = v.findViewById(R.id.check_img);
        thumb = v.findViewById(R.id.thumb_image);
        save = v.findViewById(R.id.save_img);
        // One listener serves all four targets and tells them apart by view id, so each target
        // needs a distinct id. The position is read at tap time.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, getAdapterPosition(), items.get(getAdapterPosition()));
            }
        };
        baseLinear.setOnClickListener(click);
        // Taps are taken by the save and share labels and by check_frame, not by the save and
        // check images, so listeners must match these ids.
        v.findViewById(R.id.save_text).setOnClickListener(click);
        v.findViewById(R.id.share_text).setOnClickListener(click);
        v.findViewById(R.id.check_frame).setOnClickListener(click);
    }
}
