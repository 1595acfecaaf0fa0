/*
 * Logs the user out only if the device is logged in: it tracks the event, waits until analytics is
 * ready, queues a start action, then runs every cleaner.
 */
package app.user2

import analytics.AnalyticsManager
import analytics.StartAnalyticsAction
import cleanup.DataCleaner
import app.coroutines3.UserRepository
import kotlinx.coroutines.flow.first

public class UserLogoutUseCase(private val cleaners: Set<DataCleaner>, private val analyticsManager: AnalyticsManager, private val userRepository: UserRepository) {

    suspend fun logOut() {
        // Reads just the flow's first value rather than observing it.
        val isUserDeviceLogged = userRepository.observeUserLoggedIn().first()
        if (!isUserDeviceLogged) return

        analyticsManager.trackEvent("user_log_out")
        analyticsManager.awaitReady()
        analyticsManager.enqueue(StartAnalyticsAction)

        cleaners.forEach { cleaner -> cleaner.clean() }
    }
}
