/*
 * When the flow is enabled, waits up to 30 seconds for the first value of the loading result flow,
 * and launches a timeout error if none arrives.
 */
package onboarding6

import com.bralerio.onboarding.ui.wellfunnel.TimeoutError
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

class CheckNetworkTask(private val vm: OnboardingViewModel) {

    suspend fun run() {
        if (!vm.flow.isEnabled()) return

        val status = withTimeoutOrNull(TIMEOUT) {
            LoadingResultFlow(vm.isLoadingFlow).first()
        }
        if (status == null) {
            vm.launch { ShowErrorTask(vm, TimeoutError).run() }
        }
    }

    companion object {
        private const val TIMEOUT = 30_000L
    }
}
