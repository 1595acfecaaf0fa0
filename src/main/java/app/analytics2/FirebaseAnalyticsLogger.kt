/*
 * Sends user ids, events and user properties to FirebaseAnalytics, fetching the instance from the
 * context on every call through getFirebaseAnalytics. Events turn their params into a Bundle with
 * bundleOf. User properties pass through an optional allow list and are sent as strings. Series
 * ids only go to SeriesIdValidator.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import config.FilterConfig
import tracking.AnalyticsEvent2
import androidx.core.os.bundleOf
import app.ui6.SeriesIdValidator

internal class FirebaseAnalyticsLogger(
    private val context: Context,
    private val propertyFilter: FilterConfig?
) : AnalyticsEvent2 {

    init {
        // Enables analytics collection
        // Runs on construction, so collection is switched on before any event from this logger.
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(true)
    }

    override fun setUserId(userId: String) {
        getFirebaseAnalytics().setUserId(userId)
    }

    override fun reset() {
        getFirebaseAnalytics().setUserId(null)
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>?) {
        // Null params produce a null bundle, so the event is logged without parameters.
        val pairs = params?.map { (key, value) -> Pair(key, value) }?.toTypedArray()
        // bundleOf throws IllegalArgumentException for a value type a Bundle cannot hold.
        val bundle: Bundle? = if (pairs != null) bundleOf(*pairs) else null
        getFirebaseAnalytics().logEvent(eventName, bundle)
    }

    override fun setUserProperties(params: Map<String, Any?>) {
        val filteredParams = LinkedHashMap<String, Any?>()
        val allowedProperties = propertyFilter?.allowedUserProperties ?: listOf()

        for ((key, value) in params) {
            // A missing filter or an empty allow list lets every key through; with allowed [a] and
            // params {a, b}, only a is kept.
            if(allowedProperties.isNotEmpty() && key !in allowedProperties) continue
            filteredParams[key] = value
        }

        for ((key, value) in filteredParams) {
            // toString sends a null value as the text "null".
            getFirebaseAnalytics().setUserProperty(key, value.toString())
        }
    }

    override fun addUserSeriesId(seriesId: String) {
        SeriesIdValidator.validateSeriesAdded(seriesId)
    }

    override fun removeUserSeriesId(seriesId: String) {
        SeriesIdValidator.validateSeriesRemoved(seriesId)
    }

    internal fun getFirebaseAnalytics() = FirebaseAnalytics.getInstance(context)
}
