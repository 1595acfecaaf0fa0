// Stand-in for Firebase Remote Config (needs google-services setup and the network): it holds the defaults the app sets (none so far); a fetch activates
// the parameters the console publishes, as the stand-in server answers them (GET firebase/remoteconfig at -Dfirebase.remoteconfig.url, by default the
// app server's address plus firebase/remoteconfig; none when it can't be reached), over which go the values given in the system property
// firebase.remoteconfig.values (a JSON object: a string member is the value as is, any other its JSON text).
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

    /** Activates the published parameters and the values of firebase.remoteconfig.values; true when that changed the active values. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new LinkedHashMap<>();
        try {
            String published = fetchPublished();
            if (published != null) putAll(fetched, published);
            String json = System.getProperty("firebase.remoteconfig.values");
            if (json != null && !json.isEmpty()) putAll(fetched, json);
        } catch (org.json.JSONException e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(activated);
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    private static void putAll(Map<String, String> into, String json) throws org.json.JSONException {
        org.json.JSONObject object = new org.json.JSONObject(json);
        for (java.util.Iterator<String> it = object.keys(); it.hasNext(); ) {
            String key = it.next();
            Object value = object.get(key);
            into.put(key, value instanceof String ? (String) value : value.toString());
        }
    }

    /** The console's parameters as the stand-in server publishes them (a JSON object), or null when it can't be reached. */
    private static String fetchPublished() {
        String url = System.getProperty("firebase.remoteconfig.url");
        if (url == null) url = System.getProperty("app.server.url", "http://127.0.0.1:8089/") + "firebase/remoteconfig";
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            try {
                if (connection.getResponseCode() != 200) return null;
                try (java.io.InputStream in = connection.getInputStream()) {
                    return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                }
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            return null;
        }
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
