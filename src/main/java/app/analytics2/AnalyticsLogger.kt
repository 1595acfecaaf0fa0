/*
 * Records events in AWS Pinpoint once pinpoint has been set, and until then keeps them in
 * pendingEvents as name and params pairs in call order. The init block starts AWSMobileClient
 * initialization and hands this logger to an AwsInitCallback. The user-id, reset and user-property
 * calls do nothing. The series-id calls only pass the id to SeriesIdValidator.
 */
package app.analytics2

import android.content.Context
import callbacks.AwsInitCallback
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsClient
import app.debugging.DebugLogger
import tracking.AnalyticsEvent2
import app.ui6.SeriesIdValidator

internal class AnalyticsLogger(
    private val context: Context,
    private val logger: DebugLogger
) : AnalyticsEvent2 {
    var pinpoint: PinpointManager? = null

    // Events logged before Pinpoint is ready
    val pendingEvents = arrayListOf<Pair<String, Map<String, Any?>?>>()

    init {
        AWSMobileClient.getInstance().initialize(context, AwsInitCallback(this, 9))
    }

    override fun setUserId(userId: String) {}

    override fun reset() {}

    override fun setUserProperties(params: Map<String, Any?>) {}

    override fun addUserSeriesId(seriesId: String) {
        SeriesIdValidator.validateSeriesAdded(seriesId)
    }

    override fun removeUserSeriesId(seriesId: String) {
        SeriesIdValidator.validateSeriesRemoved(seriesId)
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>?) {
        // pinpoint is copied into a local so the null check and its later use see the same value.
        val pinpoint = this.pinpoint
        if (pinpoint != null) {
            // The !! throws if the manager has no analytics client.
            val analyticsClient = pinpoint.analyticsClient!!

            logWithParams(
                analyticsClient,
                eventName,
                params
            )

            // Submits after every single event, so each event is sent right away instead of being
            // batched.
            analyticsClient.submitEvents()
        } else {
            // While pinpoint is null, the event is kept with its params unchanged.
            pendingEvents.add(eventName to params)
        }
    }

    companion object {
        const val NONE = 0
        private fun logWithParams(
            analyticsClient: AnalyticsClient,
            eventName: String,
            params: Map<*, *>?
        ) {
            val event = analyticsClient.createEvent(eventName)

            params?.entries?.forEach {
                // The key cast throws ClassCastException for a non-String key, because params is
                // typed Map<*, *>.
                event.addAttribute(
                    it.key as String,
                    it.value.toString().let {
                        // Values are cut to 199 characters; a 250-character value keeps only its
                        // first 199.
                        if (it.length > 199) it.substring(0, 199) else it
                    }
                )
            }

            analyticsClient.recordEvent(event)
        }
    }
}
