package app.analytics2

import android.app.Application
import android.content.Context
import android.util.Log
import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.amplitude.api.Utils
import eventdata.BundleReader
import eventdata.InvalidValueException
import tracking.AnalyticsEvent2

internal class AmplitudeAnalytics : AnalyticsEvent2 {
    private val client: AmplitudeClient

    constructor(context: Context, apiKey: String) {
        // One shared client per instance name, created on first use
        val instance = synchronized(Amplitude::class.java) {
            val instanceName = Utils.d(null)
            var existing = Amplitude.a.get(instanceName) as AmplitudeClient?
            if (existing == null) {
                existing = AmplitudeClient(instanceName)
                Amplitude.a.put(instanceName, existing)
            }
            existing
        }
        client = instance.f(context, apiKey).apply {
            b(context.applicationContext as Application)
            // Applied to the shared client, so the setting affects every holder of that instance.
            L = true
        }
    }

    override fun setUserId(userId: String) {
        client.p(userId)
    }

    override fun reset() {
        // The user id is cleared before client.l() is called.
        client.p(null)
        client.l()
    }

    override fun setUserProperties(params: Map<String, Any?>) {
        BundleReader(params).let {
            // Empty input returns before any client check or network work.
            if (it.a.size == 0) return

            if (!client.a("setUserProperties"))
                return

            val properties = AmplitudeClient.s(it)

            if (properties.a.size == 0) {
                return
            }
            val identify = Identify()
            // Each key is set on its own; an invalid value is logged and skipped while the other
            // keys are still sent.
            properties.j().forEach { key ->
                try {
                    identify.a("\$set", key as String, properties.a(key))
                } catch (e: InvalidValueException) {
                    Log.e("com.amplitude.api.AmplitudeClient", e.toString())
                }
            }
            client.e(identify)
        }
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>?) {
        val propertiesMap = params?.let { BundleReader(it) }

        // The time is taken before validation, so the event carries the moment of the call.
        val timestamp = System.currentTimeMillis()

        // When Utils.c rejects the name, the event is dropped after an error log, without asking
        // the client.
        val canLog = if (Utils.c(eventName)) {
            Log.e("com.amplitude.api.AmplitudeClient", "Argument eventType cannot be null or blank in logEvent()")
            false
        } else {
            client.a("logEvent()")
        }

        if (canLog) {
            client.i(eventName, propertiesMap, null, timestamp)
        }
    }

    override fun addUserSeriesId(seriesId: String) {
        val identify = Identify()
        // "$append" and "$remove" in removeUserSeriesId both work on the same "user_series_ids"
        // property.
        identify.a("\$append", "user_series_ids", seriesId)
        client.e(identify)
    }

    override fun removeUserSeriesId(seriesId: String) {
        val identify = Identify()
        // Identify.a is invoked reflectively with its access check disabled
        val method = Identify::class.java.getDeclaredMethod(
            "a",
            String::class.java,
            String::class.java,
            Any::class.java
        )
        method.isAccessible = true
        method.invoke(identify, "\$remove", "user_series_ids", seriesId)
        client.e(identify)
    }
}
