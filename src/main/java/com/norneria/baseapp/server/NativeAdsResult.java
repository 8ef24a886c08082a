/*
 * Holds a native ad of the app-install or content format together with a View. It only stores and
 * returns these three references.
 */
package com.norneria.baseapp.server;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.io.Serializable;

public class NativeAdsResult implements Serializable {
    /**
     * The two ad fields are independent: both may be null or both set, since nothing enforces one.
     */
    private NativeAppInstallAd mNativeAppInstallAd;
    private NativeContentAd mNativeContentAd;
    private View mView;

    public NativeAppInstallAd getmNativeAppInstallAd() {
        return mNativeAppInstallAd;
    }

    public void setmNativeAppInstallAd(NativeAppInstallAd mNativeAppInstallAd) {
        this.mNativeAppInstallAd = mNativeAppInstallAd;
    }

    public NativeContentAd getmNativeContentAd() {
        return mNativeContentAd;
    }

    public void setmNativeContentAd(NativeContentAd mNativeContentAd) {
        this.mNativeContentAd = mNativeContentAd;
    }

    public View getmView() {
        return mView;
    }

    public void setmView(View mView) {
        this.mView = mView;
    }
}
