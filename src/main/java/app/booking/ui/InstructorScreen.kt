/*
 * Shows the instructor picker for the "wb_instructor" route, driven by a ZenlaToViewModel scoped
 * to the hosting activity rather than the back stack entry, so other destinations using that owner
 * get the same instance. Its state flow is collected here: while it is null a loading container
 * shows, otherwise InstructorSection renders with changeInstructor as the selection callback. A
 * load event is sent once when the screen first enters composition.
 */
package app.booking.ui

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.BackHandler
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import app.navigation.compose.LocalNavController
import app.navigation.compose.NavRoute
import app.ui.connectivity.ComposableRouteContent
import app.ui6.LoadingContainer
import app.ui6.findActivity
import app.ui6.rememberAnalyticsManager
import zenlato.ZenlaToViewModel

object InstructorScreen : NavRoute.PathRoute("wb_instructor"), ComposableRouteContent {
    @Composable
    override fun NavBackStackEntry.Content() {
        val context = LocalContext.current
        // remember runs the activity lookup once instead of on every recomposition.
        val activity = remember { context.findActivity() as ComponentActivity }
        val viewModel = viewModel<ZenlaToViewModel>(viewModelStoreOwner = activity, factory = activity.defaultViewModelProviderFactory)
        val state = viewModel.state.collectAsState()
        val analytics = AnalyticsTracker(rememberAnalyticsManager())
        val navController = LocalNavController.current
        // The Unit key makes this run once on entering composition, not again on recomposition.
        LaunchedEffect(Unit) { InstructorScreenLoadLambda(analytics, null).invokeSuspend(Unit) }
        // The back press tells the instructor chosen, then closes the sheet (OnboardingActionLambda kind 5).
        BackHandler {
            analytics.trackEventWithPairs(
                "workout_builder_instructor__select__click",
                Pair("instructor", state.value?.instructor?.analyticsKey),
            )
            navController.popBackStack()
        }
        // isLoading follows state.value, and the let below renders nothing until it is non-null.
        LoadingContainer(isLoading = state.value == null) {
            state.value?.let { InstructorSection(it.instructor, viewModel::changeInstructor) }
        }
    }
}
