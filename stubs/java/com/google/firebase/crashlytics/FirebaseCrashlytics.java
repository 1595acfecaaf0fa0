// Stand-in for Firebase Crashlytics (needs google-services setup and the network): keeps what the app sends.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public final Map<String, Object> customKeys = new LinkedHashMap<>();
    /**
     * Collection starts off here, whereas the SDK reports it enabled by default unless the app's
     * manifest turns it off.
     */
    private boolean collectionEnabled;
    public String userId = "";
    public int unsentReportsSends;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    /** No report is ever stored here, so there is nothing to upload. */
    public final java.util.List<Throwable> recordedExceptions = new java.util.ArrayList<>();

    public void recordException(Throwable throwable) {
        recordedExceptions.add(throwable);
    }

    public void sendUnsentReports() {
        unsentReportsSends++;
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, int value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, long value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, double value) {
        customKeys.put(key, value);
    }

    public void setCustomKey(String key, boolean value) {
        customKeys.put(key, value);
    }
}
