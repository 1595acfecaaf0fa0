/*
 * For each back-stack entry, sends the start event to the launch screen view model when the
 * entry's route equals the home route.
 */
package app.main.nav

import androidx.navigation.NavBackStackEntry
import homecontract.StartEvent as NavigationTarget
import app.navigation5.HomeRoute
import app.navigation5.LaunchScreenViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionStatusCollector : FlowCollector<NavBackStackEntry> {

    private val launchScreenViewModel: LaunchScreenViewModel

    constructor(launchScreenViewModel: LaunchScreenViewModel) {
        this.launchScreenViewModel = launchScreenViewModel
    }

    override suspend fun emit(status: NavBackStackEntry) {
        // If the collecting coroutine was cancelled in the meantime, this throws before any event
        // is sent.
        coroutineContext.ensureActive()
        val route = status.destination.route
        val template = HomeRoute.route()
        if (route == template) {
            launchScreenViewModel.handleEvent(NavigationTarget)
        }
    }
}
