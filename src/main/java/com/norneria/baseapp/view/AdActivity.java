/*
 * Opens a screen with the splash layout that loads one interstitial ad and closes itself once the
 * ad is shown, closed, fails to load or sends the user out of the app. Entry and exit animations
 * are both turned off, so the screen comes and goes without a visible transition.
 */
package com.norneria.baseapp.view;

import android.os.Bundle;

import vendor.consent.sdk.ConsentSDK;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.BaseActivity;
import com.tvnewsapp.freeview.R;

public class AdActivity extends BaseActivity {

    private InterstitialAd interstitialAd;

    private void loadAd() {

        // The ad unit ID is read from the app setting "ad_full_key", and ConsentSDK builds the
        // request from this activity.
        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(AppUtils.getStringSetting(this, "ad_full_key"));
        interstitialAd.loadAd(ConsentSDK.buildAdRequest(this));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                try{
                    finish();
                }catch(Exception e){
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                finish();
            }
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                try{
                    finish();
                }catch(Exception e){
                }
            }
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The activity finishes right after show(), so the ad stays on screen and this
                // screen is gone when the user closes it.
                interstitialAd.show();
                finish();
            }
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations removes the exit transition, matching onCreate.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_splash);
        loadAd();
    }

}
