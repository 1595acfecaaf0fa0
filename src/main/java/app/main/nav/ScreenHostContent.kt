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
import androidx.compose.material.navigation.bottomSheet
import app.main.launch.LaunchRoute
import app.plan.hidden.QuizQuitDestination
import app.quiz.ui.quizBottomSheetContent
import app.quiz.ui.quizBottomSheetDestination
import app.navigation5.LaunchScreenViewModel
import app.ui2.welcomeDestinations
import app.ui5.OblaNiaDestination
import app.nav.routes.settingsDestinations // settings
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
        // player
        // The workout player (VideoScreen) for the WorkoutPoint in its argument.
        builder.composable(OblaNiaDestination.route(), OblaNiaDestination.arguments, OblaNiaDestination.deepLinks) { entry ->
            with(OblaNiaDestination) { entry.Content() }
        }
        // player end
        // wbpreview: the builder's generated workout preview
        builder.composable(app.exercise.ui.WorkoutPreviewDestination.route(), app.exercise.ui.WorkoutPreviewDestination.arguments,
            app.exercise.ui.WorkoutPreviewDestination.deepLinks) { entry ->
            with(app.exercise.ui.WorkoutPreviewDestination) { entry.Content() }
        }
        // the builder's focus-zones sheet
        builder.composable(app.booking.ui.FocusZonesScreen.route(), app.booking.ui.FocusZonesScreen.arguments,
            app.booking.ui.FocusZonesScreen.deepLinks) { entry ->
            with(app.booking.ui.FocusZonesScreen) { entry.Content() }
        }
        // end wbpreview
        builder.settingsDestinations() // settings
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
        // history
        // The quiz's interrupt sheet (its quiz screen, app.quiz.QuizScreenDestination, is still left out).
        builder.bottomSheet(QuizQuitDestination.instance.route(), QuizQuitDestination.instance.arguments, QuizQuitDestination.instance.deepLinks,
            content = quizBottomSheetDestination(quizBottomSheetContent(isEmbedded = false, isLarge = false), QuizQuitDestination.instance))
        // history end
        // launch2
        // The launch sequence's legal popup (StartupScreenResolver.resolveLegalPopupScreen).
        builder.composable(app.legal3.ComposableItem.INSTANCE.route(), app.legal3.ComposableItem.INSTANCE.arguments,
            app.legal3.ComposableItem.INSTANCE.deepLinks) { entry ->
            with(app.legal3.ComposableItem.INSTANCE) { entry.Content() }
        }
        // launch2 end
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
