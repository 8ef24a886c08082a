package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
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
        // The ad view is added into this frame, not into the row itself.
        frame = v.findViewById(R.id.ad_frame);
    }

    /**
     * Shows the ad view alone in this frame. A recycled frame may still hold another row's ad, and
     * a view can have only one parent, so both are cleared first.
     */
    public void show(View adView) {
        // Clearing comes before the add, so a recycled frame never shows two ads at once.
        frame.removeAllViews();
        // addView throws for a child that still has a parent.
        if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
        frame.addView(adView);
    }
}
