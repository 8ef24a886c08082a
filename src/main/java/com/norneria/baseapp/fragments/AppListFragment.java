/*
 * Shows a list of app entries fetched once from a remote API and opens the store page of the
 * tapped app. onCreateView builds the RecyclerView over the shared items list, and 2.5 seconds
 * later loadAppList fetches the data a single time. There is no paging and no scroll listener. The
 * network callbacks either append the results to items and refresh the adapter, or switch to the
 * empty view when the status is not the success value.
 */
package com.norneria.baseapp.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.BaseFragment;
import com.norneria.baseapp.InstanceHolder;
import com.norneria.baseapp.adapter.AppListAdapter;
import com.norneria.baseapp.server.AppListResult;
import com.norneria.baseapp.server.NetWorkApi;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ValidFragment")
public class AppListFragment extends BaseFragment {

  private RecyclerView recyclerView;
  private AppListAdapter adapter;
  private LinearLayoutManager layoutManager;
  private ArrayList<Object> items;
  private View emptyView;
  private LinearLayout baseLayout;

  private void loadAppList() {

    // The service is created from the parent's retrofit instance right after its base URL is set
    // here, so these two steps must stay in this order.
    mParent.setRetrofit("https://apps.example/navertv/api/");
    Call<AppListResult> call =
        mParent.retrofit.create(NetWorkApi.class).AppListInfo("com.tvnewsapp.freeview");
    call.enqueue(new Callback<AppListResult>() {
      @SuppressLint("NotifyDataSetChanged")
      @Override
      public void onResponse(Call<AppListResult> call, Response<AppListResult> response) {
        // A null body or status is caught and reported as a network failure.
        try {

          // Only this exact status string counts as success. Results are appended, so calling
          // loadAppList again would add the entries a second time rather than replace the list.
          if (response.body().getStatus().equals("SUCESS")) {
            for (int i = 0; i < response.body().getData().size(); i++) {
              items.add(response.body().getData().get(i));
            }
            adapter.notifyDataSetChanged();


          } else {
            //response false.

            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);


          }

        } catch (Exception e) {
          // Passing the caught exception as the Throwable reuses the single toast path; onFailure
          // does not look at its argument.
          onFailure(call, e);
        }
      }

      @Override
      public void onFailure(Call<AppListResult> call, Throwable t) {

        // Only a toast is shown: there is no retry, and the empty view is not switched on, so the
        // list stays as it was.
        Toast.makeText(mParent, mParent.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT)
            .show();

      }
    });

  }


  @SuppressLint("ValidFragment")
  public AppListFragment() {

  }

  public static AppListFragment newInstance() {
    AppListFragment fragment = new AppListFragment();
    Bundle args = new Bundle();

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_list, container, false);

    InstanceHolder.getInstance().register(this);

    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    emptyView = view.findViewById(R.id.include);
    baseLayout = (LinearLayout) view.findViewById(R.id.base_linear);
    baseLayout.setVisibility(View.GONE);

    // The adapter holds this same list, so the callbacks need only notifyDataSetChanged after
    // adding to it.
    items = new ArrayList<>();

    adapter = new AppListAdapter(mParent, items, new AppListAdapter.AppListClickListener() {
      @Override
      public void onItemClick(View view, int position, Object model) {
        // The cast requires the clicked model to be an AppListResult.AppInfo; any other type
        // throws ClassCastException.
        AppListResult.AppInfo item = (AppListResult.AppInfo) model;

        // Opens the store details page for the item's package. If no installed app handles this
        // URI, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + item.getPkg()));

        startActivity(intent);


      }

    });
    layoutManager = new LinearLayoutManager(mParent, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    // The single load runs 2.5 seconds after the view is created, on the thread that built this
    // Handler.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        loadAppList();
      }
    }, 2500);

    return view;
  }


  @Override
  public void onDestroy() {

    super.onDestroy();
  }
}
