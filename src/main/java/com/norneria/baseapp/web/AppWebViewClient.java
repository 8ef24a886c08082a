/*
 * Steers navigation and tracks loading for a WebView. shouldOverrideUrlLoading decides which links
 * stay inside, and onPageStarted and onPageFinished toggle the progress view. A main-frame load
 * error reports reload=true to the WebCallback with a null mime type.
 */
package com.norneria.baseapp.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web links in the WebView and, when external is set, hands other schemes to the system.
 * The progress view (may be null) shows while a page loads; a failed page asks for a reload.
 */
public class AppWebViewClient extends WebViewClient {
    private Activity activity;
    private View progress;
    private WebCallback callback;
    private boolean external;

    public AppWebViewClient(Activity activity, View progress, WebCallback callback, boolean external) {
        this.activity = activity;
        this.progress = progress;
        this.callback = callback;
        this.external = external;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With external set, any URL not beginning with "http" (a prefix that also covers https)
        // goes out as an ACTION_VIEW intent.
        if (external && !url.startsWith("http")) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
            }
            // true stops the WebView from loading the URL itself, even when starting the intent
            // threw.
            return true;
        }
        // false lets the WebView load the URL: every http or https link, and every link when
        // external is off.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progress != null) { progress.setVisibility(View.VISIBLE); }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progress != null) { progress.setVisibility(View.GONE); }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Errors on subresources such as images are ignored; only a failed page load asks for a
        // reload.
        if (request.isForMainFrame()) { callback.onCallback(true, null); }
    }
}
