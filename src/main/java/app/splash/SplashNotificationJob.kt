package app.splash

import app.util2.CommonUtils
import com.bralerio.ui.splash.SplashDestination
import com.bralerio.ui.splash.SplashViewModel

class SplashNotificationJob(
    private val viewModel: SplashViewModel,
    private val notification: PushNotificationData,
) {
    suspend operator fun invoke() {
        viewModel.mutableState.value = SplashViewModel.LaunchSource.NOTIFICATION
        // Every push open is logged before routing, whatever branch follows.
        viewModel.logPushOpen(notification)

        // The first non-null field wins: externalLink, then screen, then deeplinkData, then
        // config. Fields after the first set one are ignored.
        val destination: SplashDestination = if (notification.externalLink != null) {
            SplashDestination.ExternalLink(notification.externalLink)
        } else if (notification.screen != null) {
            viewModel.setNavigateToOnboarding(notification.screen)
        } else if (notification.deeplinkData != null) {
            val deeplink = notification.deeplinkData
            // Unlike the deep link launch, this passes toMain = true.
            viewModel.setNavigateTo(
                screen = deeplink.deepLinkValue,
                data = deeplink.deepLinkSub1,
                additionalData = deeplink.deepLinkSub2,
                additionalData2 = deeplink.deepLinkSub3,
                toMain = true
            )
        } else {
            viewModel.loadConfig()
        }

        CommonUtils.emitEvent(viewModel.destinationFlow, destination)
    }
}
