package callbacks

import app.analytics2.AnalyticsLogger
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager

/**
 * Answers AWSMobileClient's initialization for [logger]: makes its Pinpoint manager and sends the
 * events it queued before, in order. [id] is the callback's case number in the app.
 */
internal class AwsInitCallback(private val logger: AnalyticsLogger, private val id: Int) : Callback<UserStateDetails> {
    override fun onResult(result: UserStateDetails) {
        logger.pinpoint = PinpointManager()
        val pending = logger.pendingEvents.toList()
        logger.pendingEvents.clear()
        pending.forEach { (name, params) -> logger.logEvent(name, params) }
    }

    override fun onError(e: Exception) {
    }
}
