package com.norneria.baseapp.web;

import android.app.Activity;

/**
 * The object the player's pages reach as "android".
 */
public class JsBridge {
    private Activity activity;

    public JsBridge(Activity activity) {
        this.activity = activity;
    }
}
