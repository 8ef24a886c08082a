/*
 * Shows a list of FortuneResult.month entries in one row layout with a single view type. Each row
 * gets the entry's title and message, and the message color is chosen from the entry's etc text on
 * every bind.
 */
package com.norneria.baseapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.server.FortuneResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

public class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<FortuneResult.month> items;

    public MonthAdapter(Context context, ArrayList<FortuneResult.month> items) {
        this.items = items;
        this.context = context;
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
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MonthViewHolder) {
            final MonthViewHolder monthHolder = (MonthViewHolder) holder;
            monthHolder.titleText.setText(items.get(position).getTitle());
            monthHolder.msgText.setText(items.get(position).getMsg());
            // "blue" and "red" each pick their own color, and any other value picks a third.
            // Setting the color in every branch keeps a recycled row from carrying over the
            // previous entry's color.
            if(items.get(position).getEtc().equals("blue"))
            {
                monthHolder.msgText.setTextColor(Color.parseColor("#0f9e07"));
            }else if(items.get(position).getEtc().equals("red")){
                monthHolder.msgText.setTextColor(Color.parseColor("#e94513"));
            }else{
                monthHolder.msgText.setTextColor(Color.parseColor("#464646"));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With one view type every holder is a MonthViewHolder, so the instanceof check in binding
        // always passes.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_month, parent, false);

        return new MonthViewHolder(v);
    }

    private class MonthViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView msgText;

        public MonthViewHolder(View v) {
            super(v);
            // The views are looked up once per holder and reused across binds.
            titleText = v.findViewById(R.id.title_text);
            msgText = v.findViewById(R.id.msg_text);
        }
    }
}
