/*
 * Serves two file-picking paths for a WebView: the platform callback onShowFileChooser and
 * openFileChooser, which takes a single-Uri callback. Each path keeps the page's callback in a
 * field, tells the WebCallback the requested mime type with reload=false, and starts a system
 * chooser. The activity later reads filePathCallback or getUploadMessage to hand back the picked
 * files. onProgressChanged shows the progress view until loading reaches 100.
 */
package com.norneria.baseapp.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * Opens the file chooser that a page asks for. The activity's onActivityResult answers the
 * chooser: request code 1 fills filePathCallback, code 2 the older single upload message.
 */
public class FileChromeClient extends WebChromeClient {
    /**
     * Public so the activity can deliver the result and clear it; a non-null value means a chooser
     * is still awaiting an answer.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public String cameraImagePath;
    private ValueCallback<Uri> uploadMessage;
    private Activity activity;
    private View progress;
    private WebCallback callback;

    public FileChromeClient(Activity activity, View progress, String cameraImagePath, ArrayList<FileChromeClient> clients, WebCallback callback) {
        this.activity = activity;
        this.progress = progress;
        this.cameraImagePath = cameraImagePath;
        this.callback = callback;
    }

    public ValueCallback<Uri> getUploadMessage() {
        return uploadMessage;
    }

    public void setUploadMessage(ValueCallback<Uri> uploadMessage) {
        this.uploadMessage = uploadMessage;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progress != null) { progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE); }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // A callback left from an earlier chooser is answered with null before the new one is
        // stored, so the page is not left waiting on it.
        if (this.filePathCallback != null) { this.filePathCallback.onReceiveValue(null); }
        this.filePathCallback = filePathCallback;
        // Only the first accept type is reported; an empty array reports null.
        String[] types = params.getAcceptTypes();
        callback.onCallback(false, types.length > 0 ? types[0] : null);
        // params.createIntent builds the picker intent from the page's input, and createChooser
        // lets the user choose the app that answers.
        activity.startActivityForResult(Intent.createChooser(params.createIntent(), null), 1);
        // Returning true commits this client to answering filePathCallback later through the
        // activity.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMessage, String acceptType, String capture) {
        this.uploadMessage = uploadMessage;
        callback.onCallback(false, acceptType);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A null or empty accept type widens the picker to every type, though the WebCallback was
        // already told the unwidened value.
        intent.setType(acceptType == null || acceptType.isEmpty() ? "*/*" : acceptType);
        activity.startActivityForResult(Intent.createChooser(intent, null), 2);
    }
}
