/*
 * Chains three asynchronous steps: GoogleAppIdTask gets the advertising id, its callback starts
 * FcmTokenAsync for the push token, and that callback calls register with both values. register
 * posts them through the retrofit field inherited from BaseActivity. When a reply body arrives, it
 * writes twelve string settings and the shop list, then opens MainActivity with the whole
 * FCMResult as the "data" extra. A missing body or a failed call shows a network error toast and
 * closes the screen.
 */
package com.norneria.baseapp.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseActivity;
import com.norneria.baseapp.BaseApplication;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.server.FCMResult;
import com.norneria.baseapp.server.FcmTokenAsync;
import com.norneria.baseapp.server.GoogleAppIdTask;
import com.norneria.baseapp.server.NetWorkApi;
import com.norneria.baseapp.util.AdIdCallback;
import com.norneria.baseapp.util.TokenCallback;
import com.tvnewsapp.freeview.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Registers this device (advertising id, push token) with the server, stores the
 * settings it answers and opens MainActivity with them.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The token is requested only after the ad id arrives, so register always gets both
        // values; adId is final so the inner callback can capture it.
        new GoogleAppIdTask(this, new AdIdCallback() {
            @Override
            public void onAdIdReceived(final String adId) {
                new FcmTokenAsync(SplashActivity.this, new TokenCallback() {
                    @Override
                    public void onTokenReceived(String token) {
                        register(adId, token);
                    }
                }).execute();
            }
        }).execute();
    }

    private void register(String adId, String token) {
        // "tvnews" is sent as a fixed value and both category arguments get
        // CategoryLabels.allLabel. Retrofit runs the request in the background and, on Android,
        // delivers these callbacks on the main thread.
        retrofit.create(NetWorkApi.class).FcmResult(getPackageName(), adId, token, "tvnews", CategoryLabels.allLabel, CategoryLabels.allLabel).enqueue(new Callback<FCMResult>() {
            @Override
            public void onResponse(Call<FCMResult> call, Response<FCMResult> response) {
                FCMResult result = response.body();
                // Retrofit leaves the body null for a non-2xx status or an empty reply, which is
                // handled here like a network failure.
                if (result == null) {
                    failed();
                    return;
                }
                // The settings are written before MainActivity starts, so they are in place for
                // it.
                AppUtils.putStringSetting(SplashActivity.this, "ad_banner_key", result.getAd_banner_key());
                AppUtils.putStringSetting(SplashActivity.this, "ad_full_key", result.getAd_full_key());
                AppUtils.putStringSetting(SplashActivity.this, "banner_img", result.getBanner_img());
                AppUtils.putStringSetting(SplashActivity.this, "banner_view", result.getBanner_view());
                AppUtils.putStringSetting(SplashActivity.this, "end_ad", result.getEnd_ad());
                AppUtils.putStringSetting(SplashActivity.this, "end_popup_image", result.getEnd_popup_image());
                AppUtils.putStringSetting(SplashActivity.this, "end_popup_link", result.getEnd_popup_link());
                AppUtils.putStringSetting(SplashActivity.this, "end_popup_title", result.getEnd_popup_title());
                AppUtils.putStringSetting(SplashActivity.this, "key", result.getKey());
                AppUtils.putStringSetting(SplashActivity.this, "menu_hot", result.getMenu_hot());
                AppUtils.putStringSetting(SplashActivity.this, "screen", result.getScreen());
                AppUtils.putStringSetting(SplashActivity.this, "showad", result.getShowad());
                // The shop list goes to BaseApplication rather than into the string settings.
                BaseApplication.setShopList(result.getShopdata());

                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // The whole result is passed as an extra, which requires FCMResult to be
                // Serializable or Parcelable.
                intent.putExtra("data", result);
                startActivity(intent);
                // Finishing removes the splash, so going back from MainActivity does not return
                // here.
                finish();
            }

            @Override
            public void onFailure(Call<FCMResult> call, Throwable t) {
                failed();
            }
        });
    }

    /**
     * Shows the toast, then finishes; on this path no other screen has been started.
     */
    private void failed() {
        Toast.makeText(this, getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        finish();
    }
}
