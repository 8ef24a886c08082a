/*
 * Shows the fortune list for one sign. It reads the "code" extra, attaches FortuneRecyclerAdpater
 * over mArray to a vertical RecyclerView, and then fetches data asynchronously through Retrofit.
 * Because the activity and the adapter share mArray, the response handler appends straight into
 * that list and notifies the adapter. Leaving through the toolbar's home button also goes through
 * finish, which sets RESULT_OK and plays the exit animation.
 */
package com.norneria.baseapp.fortune;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.server.NetWorkApi;
import com.tvnewsapp.freeview.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TWfortuneActivity extends BaseActivity {
    private RecyclerView            recyclerView;
    private Toolbar toolBar;

    private LinearLayoutManager     mLayoutManager;
    private FortuneRecyclerAdpater fortuneAdapter;
    private ArrayList<TWFortuneResult.FortuneInfo> mArray = new ArrayList<>();

    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the custom enter transition for this activity in place of the default one.
        overridePendingTransition(R.anim.start_enter, R.anim.start_exit);

        setContentView(R.layout.activity_fortune);


        // 링킹
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // ToolBar
        toolBar = (Toolbar) findViewById ( R.id.toolbar );
        setSupportActionBar ( toolBar );
        getSupportActionBar().setDisplayHomeAsUpEnabled ( true );
        getSupportActionBar().setTitle ( "今日运势" );

        Bundle bd = getIntent().getExtras();
        // Requires the launching Intent to carry extras, since getExtras() returns null otherwise.
        // TWFortuneFragment always supplies "code".
        code = bd.getString("code");

        fortuneAdapter = new FortuneRecyclerAdpater(this, mArray);
        // rec 뷰 레이아웃 설정
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(fortuneAdapter);
        // Called only after the adapter is attached, so the notifyDataSetChanged in the response
        // handler reaches a RecyclerView that is already set up.
        LoadData();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId () ) {
            case android.R.id.home:
                // 현재 엑티비티 종료
                finish ();
                return true;
        }
        return super.onOptionsItemSelected ( item );
    }

    private void LoadData(){

        // retrofitfortune, used on the next line but not declared here, has to be prepared by this
        // call first.
        setRetrofitFortune("https://api.fortune.example/luck/api/");

        // enqueue returns immediately. On Android, Retrofit delivers onResponse and onFailure on
        // the main thread, which makes the adapter update in the response handler legal.
        retrofitfortune.create(NetWorkApi.class).FortuneResult(code).enqueue(new Callback<TWFortuneResult>() {
            @Override
            public void onResponse(Call<TWFortuneResult> call, Response<TWFortuneResult> response) {

                // A response is used only if the body is non-null and its status equals the
                // literal "SUCESS". Any other outcome that reaches onResponse changes nothing and
                // shows no message.
                if (response.body() != null && "SUCESS".equals(response.body().getStatus()) ) {
                    for(int i=0; i <response.body().getData().size(); i++){
                        // Entries are appended, not swapped in, so the list grows by the size of
                        // getData() on each successful response.
                        mArray.add(response.body().getData().get(i));
                    }
                    fortuneAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFailure(Call<TWFortuneResult>call, Throwable t) {
                // onFailure covers requests that never produced a response, such as network
                // errors, and reports them with a short toast.
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();

            }
        });


    }
    @Override
    public void finish() {
        // The result has to be set before super.finish() so that the caller receives RESULT_OK.
        setResult ( RESULT_OK, new Intent () );
        super.finish ();
        // Called after super.finish() so that the closing transition uses end_enter and end_exit
        // instead of the default animation.
        overridePendingTransition( R.anim.end_enter, R.anim.end_exit);
    }


    /*
     * 단말기 화면 회전시에 호출된다.
     * */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
