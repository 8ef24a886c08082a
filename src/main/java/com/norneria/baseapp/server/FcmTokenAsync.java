/*
 * Reads the Firebase instance-ID token on a background thread and hands it to a TokenCallback on
 * the UI thread. If reading it throws, the task cancels itself. The callback is then skipped, and
 * onCancelled shows a network-error toast and finishes the screen that started it.
 */
package com.norneria.baseapp.server;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norneria.baseapp.util.TokenCallback;
import com.tvnewsapp.freeview.R;

public class FcmTokenAsync  extends AsyncTask<Void, Void, String> {

    private TokenCallback mTokenCallback;
    private Context mContext;
    public FcmTokenAsync(Context context , TokenCallback callback){
        mTokenCallback = callback;
        mContext = context;
    }

    @Override
    protected String doInBackground(Void... values) {

        String token = "";
        try {
            token =  FirebaseInstanceId.getInstance().getToken();
        } catch (Exception e) { cancel(false); }
        return token;
    }

    @Override
    protected void onCancelled(String token) {
        super.onCancelled(token);

        // mContext must be an Activity, because it is cast to one and finished right after the
        // toast.
        Toast.makeText(mContext,mContext.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        ((Activity) mContext).finish();
        return;
    }

    @Override
    protected void onPostExecute(String token) {
        super.onPostExecute(token);
        // A null token that getToken returns without throwing is passed on as null.
        mTokenCallback.onTokenReceived(token);
    }
}
