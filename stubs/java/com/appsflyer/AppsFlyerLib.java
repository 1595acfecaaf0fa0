// Stand-in for the AppsFlyer SDK (it reports to its server): keeps the events the app logs; with no server, a deep-link subscriber hears ERROR/NETWORK at start.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static AppsFlyerLib instance;

    public final List<Event> events = new ArrayList<>();
    public boolean debugLog;
    public String devKey;
    public AppsFlyerConversionListener conversionListener;
    public DeepLinkListener deepLinkListener;
    public long deepLinkTimeout;
    public String customerUserId;
    public boolean started;
    private String appsFlyerUid;

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) instance = new AppsFlyerLib();
        return instance;
    }

    public void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void subscribeForDeepLink(DeepLinkListener listener, long timeout) {
        deepLinkListener = listener;
        deepLinkTimeout = timeout;
    }

    public void start(Context context) {
        started = true;
        if (deepLinkListener != null) {
            deepLinkListener.onDeepLinking(new DeepLinkResult(DeepLinkResult.Status.ERROR, null, DeepLinkResult.Error.NETWORK));
        }
    }

    // The install id: made once, then the same for every call
    public synchronized String getAppsFlyerUID(Context context) {
        if (appsFlyerUid == null) appsFlyerUid = java.util.UUID.randomUUID().toString();
        return appsFlyerUid;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public synchronized void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new Event(eventName, eventValues));
    }

    /** One logged event: its name and values (null when none were given). */
    public static final class Event {
        public final String name;
        public final Map<String, Object> values;

        Event(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }
    }
}
