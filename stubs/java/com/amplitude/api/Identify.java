// Stand-in for the Amplitude SDK's Identify: the user-property operations, keyed by operation ("$set", "$append", "$remove"…).
package com.amplitude.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class Identify {
    public final JSONObject userPropertiesOperations = new JSONObject();

    /** Adds value under operation for property; a property already used by any operation is left alone. */
    public void addToUserProperties(String operation, String property, Object value) {
        try {
            for (java.util.Iterator<String> it = userPropertiesOperations.keys(); it.hasNext(); ) {
                if (userPropertiesOperations.getJSONObject(it.next()).has(property)) return;
            }
            if (!userPropertiesOperations.has(operation)) {
                userPropertiesOperations.put(operation, new JSONObject());
            }
            userPropertiesOperations.getJSONObject(operation).put(property, value);
        } catch (JSONException e) {
            android.util.Log.e("com.amplitude.api.Identify", e.toString());
        }
    }
}
