/*
 * Responds to Firebase issuing a new instance-ID token by reading that token and posting it to the
 * app's server through Retrofit. The call runs asynchronously, and nothing in the app waits for it
 * or reads its outcome.
 */
package com.norneria.baseapp.push;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.norneria.baseapp.AppUtils;
import com.norneria.baseapp.CategoryLabels;
import com.norneria.baseapp.server.FCMResult;
import com.norneria.baseapp.server.NetWorkApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class InstanceIDListenerService extends FirebaseInstanceIdService {

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        sendTokenToServer(refreshedToken);
    }

    /**
     * Registers the refreshed token with the server, as SplashActivity's registration does.
     *
     * @param token The new token.
     */
    private void sendTokenToServer(String token) {
        // A new Retrofit client and NetWorkApi proxy are built on every refresh, with the base URL
        // passed through AppUtils.serverUrl and Gson turning the reply into FCMResult. The
        // arguments go in this order: package name, an empty string, the token, "tvnews", then
        // CategoryLabels.allLabel twice. This order must match the FcmResult declaration.
        new Retrofit.Builder().baseUrl(AppUtils.serverUrl("https://news-api.example/navertv/api/"))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(NetWorkApi.class).FcmResult(getPackageName(), "", token, "tvnews", CategoryLabels.allLabel, CategoryLabels.allLabel)
                .enqueue(new Callback<FCMResult>() {
                    // Both callbacks are empty, so neither the server's reply nor a failed call
                    // has any effect in the app.
                    @Override
                    public void onResponse(Call<FCMResult> call, Response<FCMResult> response) {
                    }

                    @Override
                    public void onFailure(Call<FCMResult> call, Throwable t) {
                    }
                });
    }

}
