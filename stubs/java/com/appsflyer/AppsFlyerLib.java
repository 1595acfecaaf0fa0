// Stand-in for the AppsFlyer SDK (it reports to its server): keeps the events the app logs; a deep-link subscriber hears the
// parameters of the link that opens an activity (a direct deep link), else ERROR/NETWORK once (no server for deferred links).
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import org.json.JSONObject;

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

    /**
     * start only sets the started flag and watches activity creation for links. It never calls the
     * conversion listener, whereas the AppsFlyer SDK reports the launch to its server and then
     * calls that listener with the install's conversion data. The timeout given to
     * subscribeForDeepLink is only stored, and nothing here waits on it.
     */
    public void start(Context context) {
        started = true;
        Context app = context.getApplicationContext();
        if (!(app instanceof Application)) {
            deliver(null);
        } else if (app != watched) {
            watched = app;
            linkHeard = false;
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) {
                    Uri link = activity.getIntent() == null ? null : activity.getIntent().getData();
                    if (link != null && link.isHierarchical() && !link.getQueryParameterNames().isEmpty()) {
                        deliver(link);
                    } else if (!linkHeard) {
                        deliver(null);
                    }
                }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
    }

    private Context watched;
    private boolean linkHeard;

    /** The link's query parameters as its click event, or ERROR/NETWORK when there is no link. */
    private void deliver(Uri link) {
        linkHeard = true;
        if (deepLinkListener == null) return;
        if (link == null) {
            deepLinkListener.onDeepLinking(new DeepLinkResult(DeepLinkResult.Status.ERROR, null, DeepLinkResult.Error.NETWORK));
            return;
        }
        JSONObject clickEvent = new JSONObject();
        for (String name : link.getQueryParameterNames()) {
            try {
                clickEvent.put(name, link.getQueryParameter(name));
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        deepLinkListener.onDeepLinking(new DeepLinkResult(DeepLinkResult.Status.FOUND, new DeepLink(clickEvent), null));
    }

    // The install id: made once, then the same for every call
    public synchronized String getAppsFlyerUID(Context context) {
        // The id is a fresh random UUID for each process and is kept only in this instance. The
        // AppsFlyer SDK keeps its install id across app launches.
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
