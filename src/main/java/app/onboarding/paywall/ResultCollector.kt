/*
 * For each product record, checks that the collecting coroutine is still active, then starts a
 * loading-flagged view model job that loads user data for it.
 */
package app.onboarding.paywall

import onboarding6.OnboardingViewModel
import app.user.restore.ProductRecord
import app.viewmodel.launchSafely
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(
    private val viewModel: OnboardingViewModel
) : FlowCollector<ProductRecord> {
    override suspend fun emit(result: ProductRecord) {
        // Throws CancellationException once cancelled, so no load starts after the collector
        // stops.
        currentCoroutineContext().ensureActive()
        viewModel.launchSafely(showLoading = true) {
            viewModel.loadUserData(result)
        }
    }
}
