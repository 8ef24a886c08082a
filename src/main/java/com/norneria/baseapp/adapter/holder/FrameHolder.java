package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tvnewsapp.freeview.R;

/**
 * A row whose frame holds a native ad's view.
 */
public class FrameHolder extends RecyclerView.ViewHolder {
    public FrameLayout frame;

    public FrameHolder(View v) {
        super(v);
        frame = v.findViewById(R.id.ad_frame);
    }
}
