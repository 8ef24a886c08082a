package com.norneria.baseapp.util;

/**
 * Receives the advertising id that GoogleAppIdTask fetched ("" when there is none).
 */
public interface AdIdCallback {
    /**
     * SplashActivity starts the push token fetch from inside this call.
     */
    void onAdIdReceived(String adId);
}
