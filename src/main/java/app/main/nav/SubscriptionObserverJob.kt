/*
 * Collects back-stack entries into SubscriptionStatusCollector until the flow ends or the caller
 * is cancelled, and conflates the flow first when the flag is set.
 */
package app.main.nav

import androidx.navigation.NavBackStackEntry
import app.navigation5.LaunchScreenViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class SubscriptionObserverJob {

    private val flow: Flow<NavBackStackEntry>
    private val enablePurchasesFeature: Boolean
    private val subscriptionRepository: LaunchScreenViewModel

    constructor(flow: Flow<NavBackStackEntry>, enablePurchasesFeature: Boolean, subscriptionRepository: LaunchScreenViewModel) {
        this.flow = flow
        this.enablePurchasesFeature = enablePurchasesFeature
        this.subscriptionRepository = subscriptionRepository
    }

    suspend operator fun invoke() {
        // The flag passes the flow through an extra operator before collecting.
        val observableFlow: Flow<NavBackStackEntry> = if (enablePurchasesFeature) {
            // With conflate, a slow collector skips intermediate entries and sees only the most
            // recent one, which is enough here because only the current route is checked.
            flow.conflate()
        } else {
            flow
        }
        val flowCollector = SubscriptionStatusCollector(subscriptionRepository)
        observableFlow.collect(flowCollector)
    }
}
