// Stand-in for Firebase Performance's URL instrumentation (the SDK needs google-services setup): connections go through unchanged, untimed.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openConnection().getInputStream();
    }
}
