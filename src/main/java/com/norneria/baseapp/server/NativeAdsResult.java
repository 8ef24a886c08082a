package com.norneria.baseapp.server;

import android.view.View;

import com.google.android.gms.ads.formats.f;
import com.google.android.gms.ads.formats.g;

import java.io.Serializable;

/**
 * Holds one loaded native ad alongside the View it was rendered into.
 */
public class NativeAdsResult implements Serializable {
    private f mNativeAppInstallAd;
    private g mNativeContentAd;
    /**
     * Serializable is declared, but a View is not serializable, so serializing this object with a
     * view set will fail.
     */
    private View mView;

    public f getmNativeAppInstallAd() {
        return mNativeAppInstallAd;
    }

    public void setmNativeAppInstallAd(f mNativeAppInstallAd) {
        this.mNativeAppInstallAd = mNativeAppInstallAd;
    }

    public g getmNativeContentAd() {
        return mNativeContentAd;
    }

    public void setmNativeContentAd(g mNativeContentAd) {
        this.mNativeContentAd = mNativeContentAd;
    }

    public View getmView() {
        return mView;
    }

    public void setmView(View mView) {
        this.mView = mView;
    }
}
