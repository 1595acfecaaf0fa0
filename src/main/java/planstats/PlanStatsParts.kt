package planstats

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.R
import app.plan3.PlanViewModel
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui.snackbar.SnackbarController
import app.ui.strings.LocalizedStringPartB
import app.ui6.LoadingOverlay
import kotlinx.coroutines.CoroutineScope
import ui.complete.FeedbackListener
import ui.complete.FeedbackPresenter
import ui.complete.NavigationEvent
import ui.complete.PlanCompleteState
import ui.complete.PlanInfoItem
import ui.complete.PlanStatsComplete
import ui.complete.PlanStatsNextLevel
import ui.complete.PlanStatsSameLevel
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
 * The finished plan: the well-done text, the plan's days, minutes and kcal (the three items of the
 * plan summary), and the two ways on: a new plan one fitness level up, or at the same level.
 */
fun PlanStatsScaffoldContent(
    isDarkTheme: Boolean,
    state: PlanCompleteState,
    onEvent: (FeedbackPresenter) -> Unit,
): @Composable () -> Unit = {
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The theme's colours already follow the dark mode ([isDarkTheme]).
    val textColor = colors.textMain
    val items = listOf(
        PlanInfoItem.PRESET_FIRST.withValue(LocalizedStringPartB(state.planInfo.days.toString())),
        PlanInfoItem.PRESET_SECOND.withValue(LocalizedStringPartB(state.planInfo.durationMinutes.toString())),
        PlanInfoItem.PRESET_THIRD.withValue(LocalizedStringPartB(state.planInfo.kcal.toString())),
    )
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = state.wellDoneText.resolve(),
            style = MaterialTheme.typography.h5,
            color = textColor,
            textAlign = TextAlign.Center,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (item in items) {
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Image(painter = painterResource(item.icon), contentDescription = null)
                    Text(text = item.value.resolve(), style = MaterialTheme.typography.h6, color = textColor)
                    Text(text = item.description.resolve(), style = MaterialTheme.typography.body2, color = textColor)
                }
            }
        }
        Text(
            text = stringResource(R.string.plan4_current_level, state.fitnessLevel.title.resolve()),
            style = MaterialTheme.typography.body1,
            color = textColor,
        )
        Button(
            onClick = { onEvent(PlanStatsNextLevel) },
            enabled = !state.progress,
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
        ) { Text(text = stringResource(R.string.plan4_next_level)) }
        OutlinedButton(
            onClick = { onEvent(PlanStatsSameLevel) },
            enabled = !state.progress,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        ) { Text(text = stringResource(R.string.plan4_same_level)) }
    }
}
