/*
 * Loads the device and advertising IDs on the IO dispatcher and then waits for the AppsFlyer ID.
 * It sends those three IDs with the test name both as user properties and as a
 * backend_start_response event.
 */
package app.device

import analytics.AnalyticsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartResponseReporter(
    private val analyticsManager: AnalyticsManager,
    private val getDeviceAndAdvertisingIdInteractor: ContextHolder,
) {
    suspend fun reportBackendStart(abTestName: String) {
        val (deviceId, idfa) = withContext(Dispatchers.IO) {
            getDeviceAndAdvertisingIdInteractor.loadDeviceIds()
        }
        val appsFlyerId = analyticsManager.awaitAppsFlyerUid()

        val properties = mapOf(
            "ab_test_name" to abTestName,
            "hard_device_id" to deviceId,
            "idfa" to idfa,
            "appsFlyerID" to appsFlyerId,
        )

        // The same map feeds both calls, so property keys and event parameters always match.
        analyticsManager.setUserProperties(properties)
        analyticsManager.trackEvent(
            event = "backend_start_response",
            params = properties,
        )
    }
}
