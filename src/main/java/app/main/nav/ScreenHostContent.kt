package app.main.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.main.launch.LaunchRoute
import app.navigation5.HomeRoute
import app.navigation5.LaunchScreenViewModel
import homecontract.StartEvent

/**
 * The main navigation graph on [navigator]: the launch screen (START), shown while the launch
 * sequence resolves where to go, and the main screen (HomeRoute). The destinations the view model sends run on [navigator] while
 * [lifecycleOwner] is started, and each start lets the sequence's queued screens out.
 */
class ScreenHostContent(
    val viewModel: LaunchScreenViewModel,
    val lifecycleOwner: LifecycleOwner,
    val navigator: NavHostController,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(LaunchRoute.START.route()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        // The main screen: the bottom navigation and its tabs.
        builder.composable(HomeRoute.route(), HomeRoute.arguments, HomeRoute.deepLinks) { entry ->
            with(HomeRoute) { entry.Content() }
        }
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
