/*
 * Fetches a news list for a fixed category through Retrofit, shows it as a vertical list, and
 * opens a tapped item's link in a Custom Tab. onCreate sets the toolbar with an up button, creates
 * newsList and hands the same list to NewsAdapter, then calls LoadData. LoadData refills that
 * shared list asynchronously and notifies the adapter, or shows a toast on failure. onCreate and
 * finish apply slide transitions for entering and leaving.
 */
package com.norneria.baseapp.view;

import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.adapter.NewsAdapter;
import com.norneria.baseapp.server.NetWorkApi;
import com.norneria.baseapp.server.NewsResult;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private NewsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ArrayList<NewsResult.data> newsList;
    /**
     * Category sent with every news request.
     */
    private String category = "korea";

    /**
     * Clearing the list first keeps a repeated load from duplicating items. setRetrofitNews must
     * run before retrofitnews.create so the client points at the news base URL.
     */
    private void LoadData() {
        newsList.clear();
        setRetrofitNews("https://news.example/api/");
        NetWorkApi mainInterface = retrofitnews.create(NetWorkApi.class);
        Call<NewsResult> call = mainInterface.NewsResult(category, "new");
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so the list and adapter can be updated directly.
        call.enqueue(new Callback<NewsResult>() {
            @Override
            public void onResponse(Call<NewsResult> call, Response<NewsResult> response) {
                // Assumes non-null data in a body; an error answer has no body and is reported as a
                // failure.
                if (response.body() == null) { onFailure(call, null); return; }
                // Appends every returned item to the list the adapter already holds, then notifies
                // the adapter once.
                for (int i = 0; i < response.body().getData().size(); i++) {
                    newsList.add(response.body().getData().get(i));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<NewsResult> call, Throwable t) {
                // Also reached from the null-body path in onResponse; the list stays empty because
                // LoadData cleared it before the request.
                Toast.makeText(NewsActivity.this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit animation replaces the default transition.
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
        setContentView(R.layout.activity_news);

        recyclerView = findViewById(R.id.recyclerView);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("주요뉴스");

        newsList = new ArrayList<>();

        adapter = new NewsAdapter(this, newsList, new NewsAdapter.NewsClickListener() {
            @Override
            public void onItemClick(View view, int position, NewsResult.data data) {
                // Unlike the main menu, no browser package is pinned, so the system chooses the
                // handler.
                Uri uri = Uri.parse(data.getLink());
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.colorPrimary));
                CustomTabsIntent intent = builder.build();
                intent.launchUrl(NewsActivity.this, uri);
            }
        });

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        LoadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up button finishes the activity; all other items go to the superclass.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            finish();
            return true;
        }
    }
}
