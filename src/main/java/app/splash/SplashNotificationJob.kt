/*
 * Handles a splash launch opened from a push notification by tracking the open and choosing one
 * destination by field priority: external link, then screen, then deep-link data, else startup.
 */
package app.splash

import app.util2.CommonUtils
import com.bralerio.ui.splash.SplashDestination
import com.bralerio.ui.splash.SplashViewModel
import app.loader.PushNotificationData

class SplashNotificationJob(
    private val viewModel: SplashViewModel,
    private val notification: PushNotificationData,
) {
    suspend operator fun invoke() {
        viewModel._state.value = SplashViewModel.LaunchType.NOTIFICATION
        viewModel.trackNotificationOpen(notification)

        // Order matters: when several fields are set, only the first non-null one is used.
        val destination: SplashDestination = if (notification.externalLink != null) {
            SplashDestination.External(notification.externalLink)
        } else if (notification.screen != null) {
            // A plain screen value goes to onboarding resolution, not resolveScreen.
            viewModel.resolveOnboarding(notification.screen)
        } else if (notification.deeplinkData != null) {
            val deeplink = notification.deeplinkData
            // Unlike the deep link launch, this passes isPushUri = true.
            viewModel.resolveScreen(
                screen = deeplink.screen,
                key = deeplink.data,
                instructorKey = deeplink.additionalData,
                planKey = deeplink.additionalData2,
                isPushUri = true
            )
        } else {
            viewModel.resolveStartup()
        }

        CommonUtils.emitEvent(viewModel._events, destination)
    }
}
