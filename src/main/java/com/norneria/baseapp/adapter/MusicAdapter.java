/*
 * Feeds a RecyclerView from a shared list mixing music items, native ad items and shop items,
 * which getItemViewType tags as 0, 1 and 2. onCreateViewHolder inflates the matching layout: an
 * ItemActionHolder that also receives the list and listener, a FrameHolder for ads, or a
 * PriceHolder for shop items. Music rows combine item data with a saved count that MusicDatabase
 * looks up by the item's hash during each bind. Saved state therefore reflects the database at
 * bind time.
 */
package com.norneria.baseapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norneria.baseapp.adapter.holder.FrameHolder;
import com.norneria.baseapp.adapter.holder.ItemActionHolder;
import com.norneria.baseapp.adapter.holder.PriceHolder;
import com.norneria.baseapp.database.MusicDatabase;
import com.norneria.baseapp.server.FCMResult;
import com.norneria.baseapp.server.MusicItem;
import com.norneria.baseapp.server.NativeAdsResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MusicClickListener listener;
    private Context context;
    private ArrayList<Object> items;
    /**
     * Queried by hash on every music-row bind, so it must be set whenever the list holds music
     * items.
     */
    private MusicDatabase hashLookup;
    private boolean checkable;

    public MusicAdapter(boolean checkable, Context context, MusicDatabase hashLookup, ArrayList<Object> items, MusicClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
        this.hashLookup = hashLookup;
        this.checkable = checkable;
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
        // Ads are checked before shop entries, and everything else is cast to MusicItem when
        // bound.
        if(items.get(position) instanceof NativeAdsResult)
        {
            return 1;
        }

        if(items.get(position) instanceof FCMResult.shopdata)
        {
            return 2;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ItemActionHolder) {
            final ItemActionHolder itemHolder = (ItemActionHolder) holder;
            final MusicItem i = (MusicItem)items.get(position);
            // Background, check tint and save tint are all set on every bind, so a recycled row
            // does not keep the previous item's state.
            itemHolder.baseLinear.setBackgroundColor(Color.parseColor("#ffffff"));
            itemHolder.title.setText(i.getTitle());
            // Items on the remove list tint the check icon with the off color and others with the
            // on color, using MULTIPLY blending over the icon.
            if(i.isRemovelist())
            {
                itemHolder.check.setColorFilter(ContextCompat.getColor(context, R.color.colorCheckOff), PorterDuff.Mode.MULTIPLY);
            }else{
                itemHolder.check.setColorFilter(ContextCompat.getColor(context, R.color.colorCheckOn), PorterDuff.Mode.MULTIPLY);
            }

            Glide.with(context)
                    .load(i.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .priority(Priority.IMMEDIATE)
                    .thumbnail(0.2f)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(itemHolder.thumb);

            String savedCount = hashLookup.countByHash(i.getHash());

            // Null, empty and "0" all count as not saved; any other string, such as "3", tints the
            // save icon as saved.
            if(savedCount == null || savedCount.isEmpty() || savedCount.equals("0"))
            {
                itemHolder.save.setColorFilter(ContextCompat.getColor(context, R.color.colorCheckOff), PorterDuff.Mode.MULTIPLY);
            }else{
                itemHolder.save.setColorFilter(ContextCompat.getColor(context, R.color.colorCheckOn), PorterDuff.Mode.MULTIPLY);
            }
        }

        if(holder instanceof FrameHolder)
        {
            // Failures casting the item or showing its ad view are caught, and the row keeps its
            // current content.
            try {
                FrameHolder frameHolder = (FrameHolder) holder;
                NativeAdsResult itemNative = (NativeAdsResult) items.get(position);
                frameHolder.show(itemNative.getmView());
            } catch (Exception e) {
            }
        }

        if (holder instanceof PriceHolder) {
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


                // The extra image is loaded with the same options as the thumbnail but without a
                // placeholder.
                Glide.with(context)
                        .load(i.getGiftetc1())
                        .priority(Priority.IMMEDIATE)
                        .thumbnail(0.2f)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(priceHolder.extra);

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
        // Values must match getItemViewType: 1 for ads, 2 for shop items, anything else for the
        // music row. Shop rows here inflate a different layout from the one MainMenuAdapter uses.
        if(viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_adnative_item, parent, false);
            return new FrameHolder(v);
        } else if (viewType == 2) {
            View priceView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_shop, parent, false);

            return new PriceHolder(priceView);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recycler_music, parent, false);

            return new ItemActionHolder(v, items, listener);
        }
    }

    public interface MusicClickListener{
        void onItemClick(View v, int position, Object item);
    }
}
