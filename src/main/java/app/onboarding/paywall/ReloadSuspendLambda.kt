/*
 * Collects product records and hands each to a ResultCollector bound to the view model. When
 * refresh is true, consecutive equal records are skipped.
 */
package app.onboarding.paywall

import onboarding6.OnboardingViewModel
import app.user.restore.ProductRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ReloadSuspendLambda(
    private val flow: Flow<ProductRecord>,
    private val refresh: Boolean,
    private val viewModel: OnboardingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val safeSource = if (refresh) flow.distinctUntilChanged() else flow
        val collector = ResultCollector(viewModel)
        // Suspends until the source completes or the coroutine is cancelled; a SharedFlow source
        // never completes.
        safeSource.collect(collector)
    }
}
