/*
 * Shows news items read from an RSS search feed and opens a tapped item's link in a Custom Tab.
 * onCreateView hides the base row and posts a delayed Runnable on the fragment's Handler, and that
 * Runnable starts RssTask. The task's background step builds the feed URL from a fixed search word
 * and the category label and hands it to RssParser. onPostExecute then either installs an
 * RssAdapter over the result or shows the include view in place of the list.
 */
package com.norneria.baseapp.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.BaseFragment;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.adapter.RssAdapter;
import com.norneria.baseapp.util.RssItem;
import com.norneria.baseapp.util.RssParser;
import com.tvnewsapp.freeview.R;

import java.net.URLEncoder;
import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class NewsFragment extends BaseFragment
{
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private View includeView;
    private LinearLayout baseLayout;
    /**
     * Created with the fragment. The delayed start and the cleanup in onDestroy both go through
     * this one Handler.
     */
    private final Handler handler = new Handler();
    /**
     * Set only when the delayed Runnable runs, so it can still be null in onDestroy, which is why
     * that method checks for null.
     */
    private RssTask task;

    @SuppressLint("ValidFragment")
    public NewsFragment()
    {
    }

    public static NewsFragment newInstance()
    {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        includeView = view.findViewById(R.id.include);
        baseLayout = (LinearLayout)view.findViewById(R.id.base_linear);

        // Stays hidden for the whole life of this view; only the list or the include view is ever
        // shown.
        baseLayout.setVisibility(View.GONE);

        // The RSS load starts 2000 ms after the view is created; onDestroy drops a load not yet
        // started and cancels one under way.
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                task = new RssTask();

                task.execute(CategoryLabels.allLabel);
            }
        }, 2000);

        return view;
    }

    @Override
    public void onDestroy()
    {
        handler.removeCallbacksAndMessages(null);
        if (task != null) task.cancel(true);
        super.onDestroy();
    }

    /**
     * An inner class, so its callbacks reach the fragment's views and mParent directly.
     */
    public class RssTask extends AsyncTask<String, String, ArrayList<RssItem>>
    {
        @Override
        protected ArrayList<RssItem> doInBackground(String... strings)
        {
            try
            {
                // An empty label skips the request and falls through to null, as does any
                // exception. onPostExecute treats null the same as an empty result.
                if(!strings[0].isEmpty())
                {
                    // The query is a fixed word, a space and the label, URL-encoded as UTF-8 as
                    // one string; the label is also passed to the parser.
                    return RssParser.parse("http://newssearch.naver.com/search.naver?where=rss&query=" + URLEncoder.encode("가수" + " " + strings[0], "utf-8"), strings[0]);
                }
            }
            catch (Exception a)
            {
            }

            return null;
        }

        /**
         * After cancel(true), AsyncTask calls this instead of onPostExecute, so no views are
         * touched.
         */
        @Override
        protected void onCancelled(ArrayList<RssItem> rssItems)
        {
            super.onCancelled(rssItems);
        }

        @Override
        protected void onPostExecute(ArrayList<RssItem> rssItems)
        {
            super.onPostExecute(rssItems);
            // A non-empty result hides the include view and shows the list with a fresh adapter
            // and layout manager; null or empty does the reverse.
            if(rssItems != null && rssItems.size() > 0)
            {
                includeView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

                RssAdapter adapter = new RssAdapter(mParent, rssItems, new RssAdapter.RssClickListener()
                {
                    @Override
                    public void onItemClick(View v, int position, RssItem item)
                    {
                        // Each tap opens the item's link in a Custom Tab whose toolbar is tinted
                        // with the primary color.
                        Uri uri = Uri.parse(item.getLink());

                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                        builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));

                        CustomTabsIntent customTabsIntent = builder.build();

                        customTabsIntent.launchUrl(mParent, uri);
                    }
                });

                layoutManager = new LinearLayoutManager(mParent, LinearLayoutManager.VERTICAL, false);

                recyclerView.setLayoutManager(layoutManager);

                recyclerView.setAdapter(adapter);
            }
            else
            {
                includeView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }
    }
}
