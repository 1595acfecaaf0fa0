/*
 * Fetches the GUIDES_B test, throwing if the repository has none. It then completes the test and
 * analytics deferreds so that code awaiting them can go on. Finally it loads the products into
 * state and reports the load to analytics, with the flag set to false on success and true on
 * failure.
 */
package app.guides3

import app.abtest.AbTest
import app.analytics.unlock.UnlockAnalytics
import app.mvi.StateViewModel
import guides.state.GuidesBEvent
import guides.state.GuidesBState
import guides.state.PlaybackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** Loads the guides A/B test and its products and reports the result to analytics. */
internal fun PaywallViewModel.guidesAbTestLambda(): suspend StateViewModel<GuidesBState, GuidesBEvent, PlaybackViewModel>.Transaction.(CoroutineScope) -> Unit = {
    val abTest = abTestRepository.getAbTest(AbTest.GUIDES_B)
        ?: throw IllegalStateException("guides_b not found")
    abTestDeferred.complete(abTest)
    val config = abTest.config
    val screenName = config.screenName
    val params = mapOf("ab_test_name" to abTest.name)
    analyticsDeferred.complete(UnlockAnalytics(analyticsManager, screenName, params))
    try {
        // If loadProducts throws, the state is never modified and the guides keep their previous
        // value.
        val products = loadProducts(config)
        modify { copy(guides = products) }
        analyticsDeferred.await().onProductsLoaded(emptyMap(), false, abTest.config.productIds ?: emptyList())
    } catch (e: CancellationException) {
        // Catching Throwable would also catch cancellation, so this case rethrows it unreported
        // and it is not counted as a failed load.
        throw e
    } catch (e: Throwable) {
        // Report the failure before rethrowing
        analyticsDeferred.await().onProductsLoaded(emptyMap(), true, abTest.config.productIds ?: emptyList())
        // Rethrown after the report, so the caller still sees the load as failed.
        throw e
    }
}
