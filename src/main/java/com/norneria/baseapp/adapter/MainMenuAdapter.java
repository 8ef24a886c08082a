/*
 * Feeds a RecyclerView from a shared list of menu entries and shop entries. FCMResult.shopdata
 * items get view type 1 and a PriceHolder on the shop layout. Everything else gets type 0 and a
 * private MainMenuViewHolder that shows only an image and reports clicks to the
 * MainMenuClickListener. Shop rows instead open their own gift link with an ACTION_VIEW intent
 * started from the stored context.
 */
package com.norneria.baseapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.norneria.baseapp.adapter.holder.PriceHolder;
import com.norneria.baseapp.server.FCMResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class MainMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MainMenuClickListener listener;
    private Context context;
    private ArrayList<Object> items;
    public Gson gson;
    public MainMenuAdapter(Context context, ArrayList<Object> items, MainMenuClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        gson = new Gson();
    }

    @Override
    public int getItemCount() {
        try {
            // A null list makes size() throw, and the catch reports zero rows.
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {


        // Type 0 items are cast to FCMResult.mainmenu both when bound and when clicked, so the
        // list may hold only these two kinds.
        if(items.get(position) instanceof FCMResult.shopdata)
        {
            return 1;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MainMenuViewHolder) {
            final MainMenuViewHolder menuHolder = (MainMenuViewHolder) holder;
            FCMResult.mainmenu menuItem = (FCMResult.mainmenu) items.get(position);
            // Only the image is bound for menu rows, and it is loaded with a half-size thumbnail
            // first.
            Glide.with(context)
                    .load(menuItem.getImage())
                    .thumbnail(0.5f)
                    .into(menuHolder.thumbImage);
        }

        if (holder instanceof PriceHolder) {
            // Any exception while filling a shop row, such as a failed cast, stops binding at that
            // step and is swallowed, so the later fields keep whatever the recycled view last
            // showed.
            try {
                final PriceHolder priceHolder = (PriceHolder) holder;
                final FCMResult.shopdata i = (FCMResult.shopdata) items.get(position);

                priceHolder.price.setText(i.getGiftprice());
                priceHolder.title.setText(i.getGiftname());

                Glide.with(context)
                        .load(i.getGiftimage())
                        .placeholder(R.mipmap.ic_launcher)
                        .priority(Priority.IMMEDIATE)
                        .thumbnail(0.2f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(priceHolder.thumb);


                // The extra image is hidden when its field is null or empty and is made visible
                // again otherwise. Both branches are needed because a recycled holder may arrive
                // already hidden from an earlier item.
                if(i.getGiftetc1() == null || i.getGiftetc1().isEmpty())
                {
                    priceHolder.extra.setVisibility(View.GONE);
                }else{
                    Glide.with(context)
                            .load(i.getGiftetc1())
                            .priority(Priority.IMMEDIATE)
                            .thumbnail(0.2f)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(priceHolder.extra);
                    priceHolder.extra.setVisibility(View.VISIBLE);
                }

                // The listener is replaced on every bind and captures this item, so a recycled row
                // opens the link of the item it now shows.
                priceHolder.baseLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(i.getGiftlink()));
                        context.startActivity(intent);
                    }
                });


            }catch (Exception e){

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Must agree with getItemViewType: 1 for shop entries, anything else for menu entries.
        if (viewType == 1) {
            View priceView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_mainshop, parent, false);

            return new PriceHolder(priceView);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_main, parent, false);

            return new MainMenuViewHolder(v);
        }
    }

    private class MainMenuViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumbImage;
        public MainMenuViewHolder(View v) {
            super(v);
            thumbImage = v.findViewById(R.id.thumb_image);
            // The position is read at click time rather than captured at creation, because one
            // holder is reused for many positions. The clicked item is looked up in the adapter's
            // list by that position.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, getAdapterPosition(),(FCMResult.mainmenu) items.get(getAdapterPosition()));
                }
            });
        }
    }

    public interface MainMenuClickListener {
        void onItemClick(View v, int position, FCMResult.mainmenu obj);
    }
}
