package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase instance ids: no Firebase server here, so the token is made on this device,
 * once per process.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() { return instance; }

    /**
     * This is never null, unlike the library's token, which can be null before one exists.
     */
    public String getToken() { return token; }
}
