// Stand-in for AWS Mobile Client (it needs awsconfiguration.json and the network): initialization answers at once with the signed-out state.
package com.amazonaws.mobile.client;

import android.content.Context;

public final class AWSMobileClient {
    private static AWSMobileClient instance;

    public Context context;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) instance = new AWSMobileClient();
        return instance;
    }

    public void initialize(Context context, Callback<UserStateDetails> callback) {
        this.context = context.getApplicationContext();
        callback.onResult(new UserStateDetails(UserState.SIGNED_OUT));
    }
}
