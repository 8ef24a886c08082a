package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads listener: every callback is empty until overridden. */
public abstract class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
