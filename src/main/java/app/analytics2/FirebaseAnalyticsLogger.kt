package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.E0_2
import com.google.android.gms.internal.measurement.G0
import com.google.android.gms.internal.measurement.I0_2
import com.google.firebase.analytics.FirebaseAnalytics
import config.FilterConfig
import tracking.AnalyticsEvent2
import app.ui6.BundleUtils2
import app.ui6.SeriesIdValidator

internal class FirebaseAnalyticsLogger(
    private val context: Context,
    private val propertyFilter: FilterConfig?
) : AnalyticsEvent2 {

    init {
        // Enables analytics collection
        val measurement = getFirebaseAnalytics().a
        // Runs on construction, so collection is switched on before any event from this logger.
        measurement.e(E0_2(measurement, true, 1))
    }

    override fun setUserId(userId: String) {
        val measurement = getFirebaseAnalytics().a
        measurement.e(I0_2(measurement, userId, 0))
    }

    override fun reset() {
        val measurement = getFirebaseAnalytics().a
        measurement.e(I0_2(measurement, null, 0))
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>?) {
        val pairs = params?.map { (key, value) -> Pair(key, value) }?.toTypedArray()
        // Null params send no bundle at all, not an empty one.
        val bundle: Bundle? = if (pairs != null) BundleUtils2.bundleOf(*pairs) else null
        val measurement = getFirebaseAnalytics().a
        measurement.e(G0(measurement, null, eventName, bundle, false, 2))
    }

    override fun setUserProperties(params: Map<String, Any?>) {
        val filteredParams = LinkedHashMap<String, Any?>()
        // A missing filter, or an empty allowed list, lets every property through.
        val allowedProperties = propertyFilter?.allowedUserProperties ?: listOf()

        for ((key, value) in params) {
            // With a non-empty list, only keys named in it are kept, in their original order.
            if(allowedProperties.isNotEmpty() && key !in allowedProperties) continue
            filteredParams[key] = value
        }

        for ((key, value) in filteredParams) {
            val measurement = getFirebaseAnalytics().a
            // Values are sent as text through toString(), so a null value becomes "null" and 5
            // becomes "5".
            measurement.e(G0(measurement, null, key, value.toString(), false, 0))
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
