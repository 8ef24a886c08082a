package com.norneria.baseapp.util;

/**
 * Receives the push token that FcmTokenAsync fetched.
 */
public interface TokenCallback {
    /**
     * SplashActivity registers the device from inside this call.
     */
    void onTokenReceived(String token);
}
