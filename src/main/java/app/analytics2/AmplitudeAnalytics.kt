/*
 * Forwards user ids, user properties, events and a series-id list kept as a user property to an
 * Amplitude client. The constructor, holding a lock on the Amplitude class, looks up the client
 * registered under the name normalizeInstanceName gives for null, registers a new one if there is
 * none, and then initializes it with foreground and session tracking. setUserProperties,
 * addUserSeriesId and removeUserSeriesId each build an Identify and pass it to client.identify.
 * Events go through logEventAsync with a timestamp taken when logEvent is called.
 */
package app.analytics2

import android.app.Application
import android.content.Context
import android.util.Log
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.amplitude.api.Utils
import org.json.JSONException
import org.json.JSONObject
import tracking.AnalyticsEvent2

internal class AmplitudeAnalytics : AnalyticsEvent2 {
    private val client: AmplitudeClient

    constructor(context: Context, apiKey: String) {
        // One shared client per instance name, created on first use
        val instance = synchronized(Amplitude::class.java) {
            val instanceName = Utils.normalizeInstanceName(null)
            var existing = Amplitude.instances.get(instanceName) as AmplitudeClient?
            if (existing == null) {
                existing = AmplitudeClient(instanceName)
                Amplitude.instances.put(instanceName, existing)
            }
            existing
        }
        client = instance.initialize(context, apiKey).apply {
            // The cast requires applicationContext to be an Application; any other type throws
            // ClassCastException here.
            enableForegroundTracking(context.applicationContext as Application)
            trackSessionEvents(true)
        }
    }

    override fun setUserId(userId: String) {
        client.setUserId(userId)
    }

    override fun reset() {
        // The user id is cleared before client.regenerateDeviceId() is called.
        client.setUserId(null)
        client.regenerateDeviceId()
    }

    override fun setUserProperties(params: Map<String, Any?>) {
        JSONObject(params).let {
            // An empty map returns before the client check, so nothing is logged or sent.
            if (it.length() == 0) return

            if (!client.contextAndApiKeySet("setUserProperties"))
                return

            val properties = AmplitudeClient.truncate(it)

            // If truncate leaves no keys, no identify call is made.
            if (properties.length() == 0) {
                return
            }
            val identify = Identify()
            properties.keys().forEach { key ->
                try {
                    // Each key becomes its own $set operation; a key that throws JSONException is
                    // logged and skipped, and the remaining keys are still sent.
                    identify.addToUserProperties("\$set", key as String, properties.get(key))
                } catch (e: JSONException) {
                    Log.e("com.amplitude.api.AmplitudeClient", e.toString())
                }
            }
            client.identify(identify)
        }
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>?) {
        val propertiesMap = params?.let { JSONObject(it) }

        // The timestamp is read before validation, so the event carries the time logEvent was
        // called rather than when the async send runs.
        val timestamp = System.currentTimeMillis()

        // When Utils.isEmptyString rejects the name, the event is dropped after an error log, without asking
        // the client.
        val canLog = if (Utils.isEmptyString(eventName)) {
            Log.e("com.amplitude.api.AmplitudeClient", "Argument eventType cannot be null or blank in logEvent()")
            false
        } else {
            client.contextAndApiKeySet("logEvent()")
        }

        if (canLog) {
            client.logEventAsync(eventName, propertiesMap, null, timestamp)
        }
    }

    override fun addUserSeriesId(seriesId: String) {
        val identify = Identify()
        // $append adds seriesId to the user_series_ids list property rather than replacing it.
        identify.addToUserProperties("\$append", "user_series_ids", seriesId)
        client.identify(identify)
    }

    override fun removeUserSeriesId(seriesId: String) {
        val identify = Identify()
        // Identify.addToUserProperties is invoked reflectively with its access check disabled
        val method = Identify::class.java.getDeclaredMethod(
            "addToUserProperties",
            String::class.java,
            String::class.java,
            Any::class.java
        )
        method.isAccessible = true
        // Issues a $remove on the same user_series_ids property that addUserSeriesId appends to.
        method.invoke(identify, "\$remove", "user_series_ids", seriesId)
        client.identify(identify)
    }
}
