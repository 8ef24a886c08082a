/*
 * Finds the price, title, thumbnail, extra image and base layout views of a shop row once. The
 * adapter can then fill them on every bind without searching the view tree again; this holder sets
 * no listener of its own.
 */
package com.norneria.baseapp.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tvnewsapp.freeview.R;

/**
 * A shop row; the adapter binds its tap to the gift link.
 */
public class PriceHolder extends RecyclerView.ViewHolder {
    public TextView price;
    public TextView title;
    public ImageView thumb;
    public ImageView extra;
    public LinearLayout baseLinear;

    public PriceHolder(View v) {
        super(v);
        price = v.findViewById(R.id.price_text);
        title = v.findViewById(R.id.title_text);
        thumb = v.findViewById(R.id.thumb_image);
        extra = v.findViewById(R.id.extra_image);
        baseLinear = v.findViewById(R.id.base_linear);
    }
}
