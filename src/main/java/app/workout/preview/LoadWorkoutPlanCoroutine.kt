/*
 * Builds the load action for the workout preview. It tracks the preview event, resolves the plan
 * workout, waits for a user, and builds a localized title and level text. It then reduces all of
 * this into preview state through the owner view model.
 */
package app.workout.preview

import app.mvi.StateViewModel
import app.training.Difficulty
import app.training.WbPreviewArguments
import app.training.brideLixPreviewEvent
import app.ui.strings.LocalizedStrings
import com.google.android.gms.internal.measurement.D3_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The returned action ignores its CoroutineScope. Tracking runs first, so the event is recorded
 * even when a later step throws, such as a Builder source failing with IllegalStateException.
 */
internal fun loadWorkoutPlan(
    owner: CyvoFenViewModel,
    arguments: WbPreviewArguments
): suspend (StateViewModel.ReducerScope, CoroutineScope) -> Unit = { reducer, _ ->
    owner.analyticsTracker.track(brideLixPreviewEvent(arguments))

    val planId = when (val source = arguments.source) {
        is WbPreviewArguments.Source.Plan -> source.planId
        is WbPreviewArguments.Source.Builder -> error("only plan workout supported")
    }
    val workout = owner.getPlanWorkoutInteractor.getWorkout(planId, arguments.workoutId, false)
    val firstName = owner.getUserInteractor.observeUser().filterNotNull().first().firstName
    val screenTitle = if (firstName != null) {
        // The first name is passed as the format argument; a user without a first name gets the
        // other string, with no arguments.
        LocalizedStrings.resourceWithArgs(2131886724, firstName)
    } else {
        LocalizedStrings.resourceWithArgs(2131886723)
    }

    val levelText = when (arguments.difficulty) {
        // The when is used as a value, so it must cover every Difficulty case; a new case needs
        // its own branch here.
        Difficulty.EASY -> 2131886721
        Difficulty.MEDIUM -> 2131886722
        Difficulty.HARD -> 2131886720
    }.let { D3_2.e(LocalizedStrings, it) }

    reducer.reduce { owner.previewState(arguments, workout, screenTitle, levelText) }
}
