// Stand-in for the Amplitude SDK's client (it uploads to its server): keeps the events and identifies the app sends, in order.
package com.amplitude.api;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AmplitudeClient {
    public final String instanceName;
    public Context context;
    public String apiKey;
    public String userId;
    public String deviceId;
    public boolean usingForegroundTracking;
    public boolean trackingSessionEvents;
    public final List<Event> events = new ArrayList<>();
    public final List<JSONObject> identifies = new ArrayList<>();

    public AmplitudeClient(String instanceName) {
        this.instanceName = Utils.normalizeInstanceName(instanceName);
    }

    public synchronized AmplitudeClient initialize(Context context, String apiKey) {
        if (context == null) {
            Log.e("com.amplitude.api.AmplitudeClient", "Argument context cannot be null in initialize()");
            return this;
        }
        if (Utils.isEmptyString(apiKey)) {
            Log.e("com.amplitude.api.AmplitudeClient", "Argument apiKey cannot be null or blank in initialize()");
            return this;
        }
        if (this.context == null) {
            this.context = context.getApplicationContext();
            this.apiKey = apiKey;
            deviceId = UUID.randomUUID().toString() + "R";
        }
        return this;
    }

    /**
     * The app is ignored; the SDK registers activity lifecycle callbacks on it to track sessions.
     */
    public AmplitudeClient enableForegroundTracking(Application app) {
        usingForegroundTracking = true;
        return this;
    }

    public AmplitudeClient trackSessionEvents(boolean trackingSessionEvents) {
        this.trackingSessionEvents = trackingSessionEvents;
        return this;
    }

    public synchronized AmplitudeClient setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /** A new random device id, as the SDK makes on log-out. */
    public synchronized AmplitudeClient regenerateDeviceId() {
        deviceId = UUID.randomUUID().toString() + "R";
        return this;
    }

    public synchronized boolean contextAndApiKeySet(String methodName) {
        if (context == null) {
            Log.e("com.amplitude.api.AmplitudeClient", "context cannot be null, set context with initialize() before calling " + methodName);
            return false;
        }
        if (Utils.isEmptyString(apiKey)) {
            Log.e("com.amplitude.api.AmplitudeClient", "apiKey cannot be null or empty, set apiKey with initialize() before calling " + methodName);
            return false;
        }
        return true;
    }

    /** Text values are cut to 1024 characters, nested objects too; more than 1000 keys are dropped whole. */
    public static JSONObject truncate(JSONObject object) {
        if (object == null) return new JSONObject();
        if (object.length() > 1000) {
            Log.w("com.amplitude.api.AmplitudeClient", "Warning: too many properties (more than 1000), ignoring");
            return new JSONObject();
        }
        // Values inside JSON arrays stay uncut here; the SDK's truncate also cuts strings and
        // objects inside arrays.
        for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                Object value = object.get(key);
                if (value instanceof String && ((String) value).length() > 1024) {
                    object.put(key, ((String) value).substring(0, 1024));
                } else if (value instanceof JSONObject) {
                    object.put(key, truncate((JSONObject) value));
                }
            } catch (org.json.JSONException e) {
                Log.e("com.amplitude.api.AmplitudeClient", e.toString());
            }
        }
        return object;
    }

    /**
     * Kept only in identifies and never turned into an event; the SDK logs and uploads these
     * operations as an $identify event.
     */
    public synchronized void identify(Identify identify) {
        if (identify == null || identify.userPropertiesOperations.length() == 0 || !contextAndApiKeySet("identify()")) return;
        identifies.add(identify.userPropertiesOperations);
    }

    /**
     * Stored as given with the current userId, and nothing is uploaded; the SDK copies and
     * truncates the properties before queueing the event.
     */
    public synchronized void logEventAsync(String eventType, JSONObject eventProperties, JSONObject groups, long timestamp) {
        events.add(new Event(eventType, eventProperties, groups, timestamp, userId));
    }

    /** One logged event, with the user id it was sent under. */
    public static final class Event {
        public final String eventType;
        public final JSONObject eventProperties;
        public final JSONObject groups;
        public final long timestamp;
        public final String userId;

        Event(String eventType, JSONObject eventProperties, JSONObject groups, long timestamp, String userId) {
            this.eventType = eventType;
            this.eventProperties = eventProperties;
            this.groups = groups;
            this.timestamp = timestamp;
            this.userId = userId;
        }
    }
}
