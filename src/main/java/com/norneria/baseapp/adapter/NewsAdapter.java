/*
 * Shows a list of NewsResult.data entries in a single row layout, with title and content rendered
 * from HTML. Each NewsHolder receives the list and the click listener; the context passed to the
 * constructor is not kept.
 */
package com.norneria.baseapp.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.adapter.holder.NewsHolder;
import com.norneria.baseapp.server.NewsResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private NewsClickListener listener;
    private ArrayList<NewsResult.data> items;

    public NewsAdapter(Context context, ArrayList<NewsResult.data> items, NewsClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list makes size() throw, and the catch reports zero rows.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof NewsHolder) {
            final NewsHolder newsHolder = (NewsHolder) holder;
            final NewsResult.data i = items.get(position);
            // Html.fromHtml turns tags in the text into styled spans, so markup in the title and
            // content shows as formatting instead of raw tags.
            newsHolder.title.setText(Html.fromHtml(i.getTitle()));
            newsHolder.content.setText(Html.fromHtml(i.getContent()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With only view type 0, every row uses this one layout.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_news, parent, false);

        return new NewsHolder(v, items, listener);
    }

    public interface NewsClickListener{
        void onItemClick(View v, int position, NewsResult.data item);
    }
}
