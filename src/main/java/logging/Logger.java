package logging;

import android.util.Log;

/**
 * The shared logger of the breadcrumbs handlers (app.breadcrumbs.LoggingBreadcrumbsHandler): its
 * warnings go to the platform log.
 */
public final class Logger {

    public static final Logger logger = new Logger();

    private static final String TAG = "Logger";

    private Logger() {
    }

    /**
     * Logs the message as a warning, with the error's stack trace when there is one.
     */
    public void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
