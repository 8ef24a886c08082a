/*
 * Binds a list of fortune entries to RecyclerView rows, one row per entry, each showing a title
 * and content text with a title background color picked by row position. The adapter keeps the
 * very list it was given rather than a copy, so entries that TWfortuneActivity appends show up
 * once it calls notifyDataSetChanged.
 */
package com.norneria.baseapp.fortune;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class FortuneRecyclerAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<TWFortuneResult.FortuneInfo> mArray;
    private Context         mContext;


    public FortuneRecyclerAdpater(Context iContext, ArrayList<TWFortuneResult.FortuneInfo> iArray) {
        this.mArray = iArray;
        this.mContext = iContext;
    }

    @Override
    public int getItemCount() {
        // If size() throws, for example on a null list, the exception is swallowed and the list
        // reports 0 rows instead of crashing the layout pass.
        int ret = 0;
        try {
            ret = mArray.size();
        } catch (Exception e) {
        }
        return ret;
    }


    @Override
    public int getItemViewType(int position) {
        // 아이템 타입 설정
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // 아이템 타입이 일반일경우
        if (holder1 instanceof FortuneHolder) {
            FortuneHolder holder = (FortuneHolder) holder1;

            TWFortuneResult.FortuneInfo twfortuneinfo =  mArray.get(position);
            holder.title_text.setText(twfortuneinfo.getTitle()); // 제목
            holder.content_text.setText(twfortuneinfo.getContent()); // 내용
            // Positions 0 to 4 each get their own title color, and every later position falls back
            // to the color of position 0, so position 7 gets #81bfe2.
            if( position == 0){
                holder.title_text.setBackgroundColor(Color.parseColor("#81bfe2"));
            }else if( position == 1) {
                holder.title_text.setBackgroundColor(Color.parseColor("#e9759d"));
            } else if( position == 2) {
                holder.title_text.setBackgroundColor(Color.parseColor("#ab94d9"));
            } else if( position == 3) {
                holder.title_text.setBackgroundColor(Color.parseColor("#f29e62"));
            } else if( position == 4) {
                holder.title_text.setBackgroundColor(Color.parseColor("#81bd60"));
            } else {
                holder.title_text.setBackgroundColor(Color.parseColor("#81bfe2"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup iParent, int viewType) {
        // Create a new view.
        View itemView = LayoutInflater.from(iParent.getContext())
                .inflate(R.layout.recycler_fortune, iParent, false);
        // 아이템 타입이 일반일경우
        RecyclerView.ViewHolder viewHolder = new FortuneHolder(itemView, mArray);


        // Return the ViewHolder
        return viewHolder;
    }


    public class FortuneHolder extends RecyclerView.ViewHolder {
        public TextView title_text;
        public TextView content_text;

        public FortuneHolder(View iItemView, final ArrayList<TWFortuneResult.FortuneInfo> iArray) {
            super(iItemView);

            // Caching both TextViews once per holder means onBindViewHolder sets text without
            // repeating view lookups for recycled rows.
            title_text = (TextView) iItemView.findViewById(R.id.title_text);
            content_text = (TextView) iItemView.findViewById(R.id.content_text);

        }
    }
}
