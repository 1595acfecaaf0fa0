/*
 * Handles a deep-link launch of the splash screen: waits up to five seconds for a deep-link
 * result, clears the handler's stored result, logs it, then picks a destination. Unauthorized
 * users always go through handleDeepLink; authorized users with a successful result and a screen
 * value get resolveScreen, otherwise startup. The chosen destination is emitted as a single event
 * on the view model.
 */
package app.splash

import app.util2.CommonUtils
import app.deeplink.collect
import app.deeplink.DeepLinkKey
import app.deeplink.SuccessResult
import com.bralerio.ui.splash.SplashDestination
import com.bralerio.ui.splash.SplashViewModel
import kotlinx.coroutines.withTimeoutOrNull

class SplashDeepLinkJob(
    private val viewModel: SplashViewModel
) {
    suspend operator fun invoke() {
        viewModel._state.value = SplashViewModel.LaunchType.DEEPLINK

        val result = withTimeoutOrNull(DEFAULT_TIMEOUT_MS) {
            viewModel.appsflyerUdlHandler.collect(false)
        }

        // Cleared after reading so a later launch does not reuse this result.
        viewModel.appsflyerUdlHandler.resultState.value = null
        viewModel.logDeepLinkEvent(result)

        val isAuthorized = viewModel.isUserAuthorizedInteractor.getCurrentUser()

        // handleDeepLink also receives a null result when the wait timed out.
        val destination: SplashDestination = if (!isAuthorized) {
            viewModel.handleDeepLink(result)
        } else if (result is SuccessResult) {
            val screen = result.getValue(DeepLinkKey.DEEP_LINK_VALUE.apiKey)
            val data = result.getValue(DeepLinkKey.DEEP_LINK_SUB_1.apiKey)
            // Two sub-keys are read by literal names, unlike the first two, which use DeepLinkKey.
            val additionalData = result.getValue("deep_link_sub2")
            val additionalData2 = result.getValue("deep_link_sub3")

            if (screen != null) {
                viewModel.resolveScreen(
                    screen = screen,
                    key = data,
                    instructorKey = additionalData,
                    planKey = additionalData2,
                    isPushUri = false
                )
            } else {
                viewModel.resolveStartup()
            }
        } else {
            viewModel.resolveStartup()
        }

        CommonUtils.emitEvent(viewModel._events, destination)
    }

    companion object {
        private const val DEFAULT_TIMEOUT_MS = 5000L
    }
}
