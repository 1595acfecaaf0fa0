// Stand-in for Firebase Cloud Messaging (needs google-services setup and the network): the token comes from the system property firebase.messaging.token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** Without a token given, the task fails as the SDK's does when it can't reach its service. */
    public Task<String> getToken() {
        String token = System.getProperty("firebase.messaging.token");
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
        }
        return Tasks.forResult(token);
    }
}
