/*
 * Wraps android.util.Log under the tag FirebasePerformance, and every method writes only while
 * loggingEnabled is true, which starts false. The format variants build the message with
 * String.format in Locale.ENGLISH, so digits and decimal marks stay fixed whatever the device
 * locale. getInstance creates one shared logger lazily, and its LogSource is itself a lazily
 * created shared object.
 */
package app.perflog;

import android.util.Log;

import java.util.Locale;

public class FirebasePerformanceLogger {
    private static final String LOG_TAG = "FirebasePerformance";
    /**
     * volatile so the unlocked read in getInstance sees a fully built logger.
     */
    public static volatile FirebasePerformanceLogger instance;
    /**
     * Off by default; callers must set it true before any message appears.
     */
    public boolean loggingEnabled = false;
    public final LogSource source;

    public FirebasePerformanceLogger(LogSource logSource) {
        // A null source falls back to the shared LogSource, created under a lock on
        // LogSource.class the first time it is needed.
        if (logSource == null) {
            synchronized (LogSource.class) {
                if (LogSource.instance == null) {
                    LogSource.instance = new LogSource();
                }
                logSource = LogSource.instance;
            }
        }
        this.source = logSource;
    }

    public static FirebasePerformanceLogger getInstance() {
        // The outer check skips the lock once set; the inner one stops two threads that both saw
        // null from each building a logger.
        if (instance == null) {
            synchronized (FirebasePerformanceLogger.class) {
                if (instance == null) {
                    instance = new FirebasePerformanceLogger(null);
                }
            }
        }
        return instance;
    }

    public final void logInfoFormat(String str, Object... objArr) {
        if (this.loggingEnabled) {
            this.source.getClass();
            // Formatting runs only after the enabled check, so disabled logging skips its cost;
            // for example "%.2f ms" with 3.14159 logs "3.14 ms", while a placeholder without a
            // matching argument throws.
            Log.i(LOG_TAG, String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public final void logWarning(String str) {
        if (this.loggingEnabled) {
            this.source.getClass();
            Log.w(LOG_TAG, str);
        }
    }

    public final void logWarningFormat(String str, Object... objArr) {
        if (this.loggingEnabled) {
            this.source.getClass();
            Log.w(LOG_TAG, String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public final void logDebugFormat(String str, Object... objArr) {
        if (this.loggingEnabled) {
            this.source.getClass();
            Log.d(LOG_TAG, String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public final void logErrorFormat(String str, Object... objArr) {
        if (this.loggingEnabled) {
            this.source.getClass();
            Log.e(LOG_TAG, String.format(Locale.ENGLISH, str, objArr));
        }
    }

    public final void logDebug(String str) {
        if (!this.loggingEnabled) {
            return;
        }
        this.source.getClass();
        Log.d(LOG_TAG, str);
    }
}
