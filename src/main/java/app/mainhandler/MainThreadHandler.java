/*
 * Handler subclass with no-argument, looper, and looper-plus-callback constructors, each
 * forwarding to the matching Handler constructor.
 */
package app.mainhandler;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    /**
     * Handler's no-argument constructor binds to the calling thread's looper.
     */
    public MainThreadHandler() {
        Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper) {
        super(looper);
        Looper.getMainLooper();
    }

    public MainThreadHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
        Looper.getMainLooper();
    }
}
