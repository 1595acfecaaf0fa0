package netlog;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * Writes the network log of debuggable builds to logcat (tag "NetworkLog"), one line per event,
 * each marked with its request id.
 */
public class NetworkEventLogger {
    private static final String TAG = "NetworkLog";
    /** Response bodies are logged up to this many bytes. */
    private static final long MAX_BODY = 1024L * 1024L;

    public static void logRequestEvent(String requestId, NetworkEvent event, String value) {
        Log.d(TAG, requestId + " " + event + ": " + value);
    }

    public void logRequestBody(String requestId, NetworkEvent event, String body) {
        logRequestEvent(requestId, event, body);
    }

    /** The status line, the headers and the body (read from a copy) of the response. */
    public void logResponse(String requestId, Response response) throws IOException {
        logResponseEvent(requestId, NetworkEvent.RESPONSE_STATUS, response.code() + " " + response.message(), 0);
        Headers headers = response.headers();
        for (int i = 0; i < headers.size(); i++) {
            logResponseEvent(requestId, NetworkEvent.RESPONSE_HEADER, headers.name(i) + ": " + headers.value(i), i);
        }
        logResponseEvent(requestId, NetworkEvent.RESPONSE_BODY, response.peekBody(MAX_BODY).string(), 0);
    }

    /** [index] tells apart lines of the same event (the n-th header); 0 for single lines. */
    public void logResponseEvent(String requestId, NetworkEvent event, String value, int index) {
        Log.d(TAG, requestId + " " + event + (index > 0 ? "[" + index + "]" : "") + ": " + value);
    }
}
