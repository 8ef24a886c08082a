/*
 * Fetches the device's advertising id off the main thread and hands it to an AdIdCallback.
 * doInBackground does the Play Services lookup, and onPostExecute passes the result to the
 * callback.
 */
package com.norneria.baseapp.server;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.norneria.baseapp.util.AdIdCallback;

import java.io.IOException;

public class GoogleAppIdTask extends AsyncTask<Void, Void, String> {
    private AdIdCallback mAdIdCallback;
    private Context mContext;

    public GoogleAppIdTask(Context context, AdIdCallback adidCallback) {
        this.mAdIdCallback = adidCallback;
        this.mContext = context;
    }

    /**
     * Runs on a worker thread because the lookup blocks. Each caught exception leaves strAdId
     * null, so a failure returns null instead of propagating.
     */
    protected String doInBackground(Void... params) {
        String strAdId = null;
        try {
            // Advertising id lookup through the bundled Play Services client
            strAdId = AdvertisingIdClient.getAdvertisingIdInfo(this.mContext).getId();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException | IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
        return strAdId;
    }

    /**
     * Runs on the main thread after doInBackground. A null result becomes "", so onAdIdReceived
     * never gets null and an empty string means no id.
     */
    protected void onPostExecute(String adId) {
        if (adId == null || adId.isEmpty()) {
            adId = "";
        }
        this.mAdIdCallback.onAdIdReceived(adId);
    }
}
