package com.norneria.baseapp.push;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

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
     * Receives the refreshed token; currently does nothing.
     *
     * @param token The new token.
     */
    private void sendTokenToServer(String token) {
    }

}
