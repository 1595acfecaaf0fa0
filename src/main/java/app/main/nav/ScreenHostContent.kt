package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.material.navigation.bottomSheet
import androidx.navigation.compose.composable
import app.main.launch.LaunchRoute
import app.navigation5.LaunchScreenViewModel
import app.ui2.welcomeDestinations
import homecontract.StartEvent

/**
 * The main navigation graph on [navigator]: the main screen (START, HomeRoute), over which the
 * launch sequence opens what it resolves. The destinations the view model sends run on [navigator] while
 * [lifecycleOwner] is started, and each start lets the sequence's queued screens out.
 */
class ScreenHostContent(
    val viewModel: LaunchScreenViewModel,
    val lifecycleOwner: LifecycleOwner,
    val navigator: NavHostController,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // The main screen (START): the bottom navigation and its tabs.
        builder.composable(LaunchRoute.START.route(), LaunchRoute.START.arguments, LaunchRoute.START.deepLinks) { entry ->
            with(LaunchRoute.START) { entry.Content() }
        }
        builder.welcomeDestinations()
        // homeplan
        // The home tab's "start the day again?" sheet, over a workout of the plan already done.
        builder.bottomSheet(
            plan.DialogPlanHomeScreen.HOME_DESTINATION.route(),
            plan.DialogPlanHomeScreen.HOME_DESTINATION.arguments,
            plan.DialogPlanHomeScreen.HOME_DESTINATION.deepLinks,
        ) { entry ->
            with(plan.DialogPlanHomeScreen.HOME_DESTINATION) { entry.Content() }
        }
        // homeplan end
    }

    @Composable
    fun CollectDestinations() {
        LaunchedEffect(viewModel, lifecycleOwner, navigator) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.handleEvent(StartEvent)
                NavigationObserverJob(viewModel.effects, false, navigator)()
            }
        }
    }
}
