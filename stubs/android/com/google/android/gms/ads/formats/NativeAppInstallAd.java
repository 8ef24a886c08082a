package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads native app-install ad: a bare type. */
public abstract class NativeAppInstallAd {
}
