package app.main.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.compose.material.navigation.bottomSheet
import app.main.launch.LaunchRoute
import app.plan.hidden.QuizQuitDestination
import app.quiz.ui.quizBottomSheetContent
import app.quiz.ui.quizBottomSheetDestination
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
        // history
        // The quiz's interrupt sheet (its quiz screen, app.quiz.QuizScreenDestination, is still left out).
        builder.bottomSheet(QuizQuitDestination.instance.route(), QuizQuitDestination.instance.arguments, QuizQuitDestination.instance.deepLinks,
            content = quizBottomSheetDestination(quizBottomSheetContent(isEmbedded = false, isLarge = false), QuizQuitDestination.instance))
        // history end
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
