package com.google.android.gms.ads.formats;

/** Stand-in for the Google Mobile Ads native content ad: a bare type. */
public abstract class NativeContentAd {
}
