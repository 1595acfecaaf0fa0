/*
 * Waits for screen data, then completes the view model's analytics deferred with an
 * UnlockAnalytics for that screen. This releases tracking calls that are waiting.
 */
package app.guides.payment

import app.analytics.unlock.UnlockAnalytics
import kotlinx.coroutines.CoroutineScope

class ScreenEventLambda(private val viewModel: PaymentViewModel) {
    suspend fun invoke(scope: CoroutineScope) {
        val analyticsDeferred = viewModel.analyticsDeferred
        val analyticsManager = viewModel.analyticsManager
        val screenData = viewModel.guidesPaymentViewModel.screenDataDeferred.await()
        // If it is already completed, this call changes nothing.
        analyticsDeferred.complete(UnlockAnalytics(analyticsManager, screenData?.buildScreenKey()))
    }
}
