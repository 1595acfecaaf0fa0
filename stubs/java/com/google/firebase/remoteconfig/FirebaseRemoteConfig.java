// Stand-in for Firebase Remote Config (needs google-services setup and the network): no server, so it holds the defaults the app sets (none so far); a fetch activates
// the values given in the system property firebase.remoteconfig.values (a JSON object: a string member is the value as is, any other its JSON text), else nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new LinkedHashMap<>();
    private final Map<String, String> activated = new LinkedHashMap<>();
    public FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Activates the values of firebase.remoteconfig.values; true when that changed the active values. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new LinkedHashMap<>();
        String json = System.getProperty("firebase.remoteconfig.values");
        if (json != null && !json.isEmpty()) {
            try {
                org.json.JSONObject object = new org.json.JSONObject(json);
                for (java.util.Iterator<String> it = object.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = object.get(key);
                    fetched.put(key, value instanceof String ? (String) value : value.toString());
                }
            } catch (org.json.JSONException e) {
                return Tasks.forException(e);
            }
        }
        boolean changed = !fetched.equals(activated);
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized Task<Void> reset() {
        defaults.clear();
        activated.clear();
        return Tasks.forResult(null);
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : defaults.keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        for (String key : activated.keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    /** A key with no value reads as the empty string, as in the SDK. */
    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String value = activated.containsKey(key) ? activated.get(key) : defaults.get(key);
        return new FirebaseRemoteConfigValue(value != null ? value : "");
    }
}
