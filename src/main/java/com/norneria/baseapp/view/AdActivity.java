package com.norneria.baseapp.view;

import android.os.Bundle;

import common.ads.util.AdRequestHelper;

import com.google.android.gms.ads.h;
import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseActivity;
import com.tvnewsapp.freeview.R;

/**
 * Full-screen ad screen that finishes itself once the ad flow is done, so callers can start it and
 * forget it.
 */
public class AdActivity extends BaseActivity {

    private h interstitialAd;

    private void loadAd() {

        // A new ad object is built on every load and its listener is registered before any
        // callback can arrive.
        interstitialAd = new h(this);
        // set the ad unit ID
        interstitialAd.c(AppUtils.getStringSetting(this, "ad_full_key"));
        interstitialAd.a(AdRequestHelper.buildAdRequest(this));
        interstitialAd.b(new com.google.android.gms.ads.a_2() {
            @Override
            public void f() {
                super.f();
                try{
                    finish();
                }catch(Exception e){
                }
            }

            @Override
            public void g(int errorCode) {
                super.g(errorCode);
                finish();
            }
            @Override
            public void i() {
                super.i();
                try{
                    finish();
                }catch(Exception e){
                }
            }
            @Override
            public void j() {
                super.j();
                interstitialAd.f();
                finish();
            }
            @Override
            public void l() {
                super.l();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied right after super.onCreate so the entry of this screen is not animated.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_splash);
        loadAd();
    }

}
