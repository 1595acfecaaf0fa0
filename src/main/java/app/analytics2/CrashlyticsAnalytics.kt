/*
 * Forwards user ids and typed user properties to Firebase Crashlytics and sends verbose and error
 * messages to AnalyticsLog, while logEvent records nothing. The crashlytics property calls
 * getInstance on every access instead of storing a reference. Constructing the class turns
 * collection on and sends any unsent reports, so creating an instance has side effects.
 */
package app.analytics2

import app.analytics.AnalyticsEvent2
import app.logging.AnalyticsLog
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Firebase Crashlytics Analytics implementation.
 */
class CrashlyticsAnalytics : AnalyticsEvent2 {

    private val crashlytics: FirebaseCrashlytics
        get() = FirebaseCrashlytics.getInstance()

    init {
        // Enable Crashlytics collection
        crashlytics.isCrashlyticsCollectionEnabled = true
        // Runs only after collection has been enabled on the line above.
        crashlytics.sendUnsentReports()
    }

    override fun setUserId(userId: String) {
        crashlytics.setUserId(userId)
    }

    override fun resetUserId() {
        crashlytics.setUserId("")
    }

    override fun setUserProperties(params: Map<String, Any?>) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Only String, Int, Long, Double and Boolean values reach setCustomKey; nulls, floats,
        // lists and any other type are dropped without notice, so mapOf("age" to 3, "tags" to
        // listOf("a")) sets only age.
        params.forEach { (key, value) ->
            when (value) {
                is String -> crashlytics.setCustomKey(key, value)
                is Int -> crashlytics.setCustomKey(key, value)
                is Long -> crashlytics.setCustomKey(key, value)
                is Double -> crashlytics.setCustomKey(key, value)
                is Boolean -> crashlytics.setCustomKey(key, value)
                else -> {
                    // Ignore unsupported types
                }
            }
        }
    }

    override fun logEvent(event: String, params: Map<String, Any?>?) {
        // Crashlytics doesn't track regular events
    }

    override fun logVerbose(message: String) {
        AnalyticsLog.verbose(message)
    }

    override fun logError(message: String) {
        AnalyticsLog.error(message)
    }
}
