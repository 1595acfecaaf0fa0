/*
 * Sends user ids and events to the AppsFlyer SDK singleton and starts that SDK during
 * construction. Debug logging is on only when the app's FLAG_DEBUGGABLE bit is set. With a
 * deep-link handler, the SDK subscribes that handler and starts at once. Without one, the start is
 * posted to the main looper 400 ms later. A DeepLinkListener is created only when a deepLinkLoader
 * is given. User properties are ignored, and series ids only go to SeriesIdValidator.
 */
package app.analytics2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import configuration.DeepLinkConfigurer
import conversion.ConversionCallback
import app.debugging.DebugLogger
import app.deeplink.DeepLinkHandler
import deeplink.DeepLinkLoader
import measurement.DeepLinkListener
import tracking.AnalyticsEvent2
import app.ui6.SeriesIdValidator

internal class AppsFlyerAnalytics(
    val context: Context,
    apiKey: String,
    private val logger: DebugLogger,
    private val deepLinkLoader: DeepLinkLoader? = null,
    deepLinkHandler: DeepLinkHandler? = null
) : AnalyticsEvent2 {

    val appsFlyer = AppsFlyerLib.getInstance()

    private var deepLinkListener: DeepLinkListener? = null

    init {
        // The conversion callback receives this instance and is passed to init.
        val conversionDataListener = ConversionCallback(this, 13)

        val mainLooperHandler = Handler(Looper.getMainLooper())

        appsFlyer.apply {
            // Masks the flags with FLAG_DEBUGGABLE; a nonzero result means the build is
            // debuggable.
            setDebugLog(0 != (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE))
            init(apiKey, conversionDataListener, context)

            if (deepLinkHandler != null) {
                // The subscription is made before start, with a timeout of 60_000.
                subscribeForDeepLink(deepLinkHandler, 60_000)
                start(context)
            } else {
                // The delayed start runs on the main thread whatever thread built this object.
                mainLooperHandler.postDelayed(
                    {
                        appsFlyer.start(context)
                    }, 400 /*Ms*/
                )
            }
        }

        if (deepLinkLoader != null) {
            deepLinkListener = DeepLinkListener(DeepLinkConfigurer(23))
        }
    }

    override fun setUserId(userId: String) {
        appsFlyer.setCustomerUserId(userId)
    }

    override fun logEvent(eventName: String, params: Map<String, Any?>?) {
        appsFlyer.logEvent(context, eventName, params)
    }

    override fun reset() {
        // Passing null clears the customer user id set by setUserId.
        appsFlyer.setCustomerUserId(null)
    }

    override fun setUserProperties(params: Map<String, Any?>) {
    }

    override fun addUserSeriesId(seriesId: String) {
        SeriesIdValidator.validateSeriesAdded(seriesId)
    }

    override fun removeUserSeriesId(seriesId: String) {
        SeriesIdValidator.validateSeriesRemoved(seriesId)
    }

    companion object {
        const val NONE = 0
    }
}
