package planstats

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.plan3.PlanSelectionContent
import app.plan3.PlanViewModel
import app.ui.snackbar.SnackbarController
import app.ui6.LoadingOverlay
import kotlinx.coroutines.CoroutineScope
import ui.complete.FeedbackListener
import ui.complete.FeedbackPresenter
import ui.complete.NavigationEvent
import ui.complete.PlanCompleteState
import ui.complete.PlanStatsComplete
import ui.complete.ShowErrorToast
import ui.complete.ShowSuccessToast
import kotlin.coroutines.Continuation

/** The finished-plan screen's progress flag under the name the screen reads. */
val PlanCompleteState.isLoading: Boolean get() = progress

/** Once the finished-plan screen is shown: its screen-load event (PlanStatsComplete). */
internal class PlanStatsStartEffect(
    private val vm: PlanViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.handleEvent(PlanStatsComplete)
    }
}

/** The finished-plan screen's effects: a navigation step on [navController], the toasts as snackbars. */
class PlanStatsEffectCollector(
    private val navController: NavController,
    private val snackbarController: SnackbarController,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FeedbackListener) -> Unit {
    override suspend fun invoke(effect: FeedbackListener) {
        when (effect) {
            is NavigationEvent -> effect.destination.navigate(navController)
            is ShowSuccessToast -> snackbarController.showSuccess(effect.message)
            is ShowErrorToast -> snackbarController.showError(effect.message)
        }
    }
}

object PlanStatsComposableSingletons {
    /** The progress overlay shown while a new plan is made. */
    val overlayContent: @Composable AnimatedVisibilityScope.() -> Unit = { LoadingOverlay() }
}

/**
 * The finished plan's body (the first commit's app.plan3.PlanSelectionContent): its header, the
 * plan's days, minutes and kcal with the well-done text, then a new plan one level up or at the
 * same level, sent to the screen's view model.
 */
fun PlanStatsScaffoldContent(
    @Suppress("UNUSED_PARAMETER") isDarkTheme: Boolean,
    state: PlanCompleteState,
    onEvent: (FeedbackPresenter) -> Unit,
): @Composable () -> Unit = {
    PlanSelectionContent(false, state) { onEvent(it as FeedbackPresenter) }.Content()
}
