/*
 * A bound function reference to ZenlaToViewModel.changePracticeType that applies a tapped exercise
 * category to the view model's settings. It acts only when the view model is not loading and
 * settings exist. It then writes back a copy of the settings with the category's yoga type and
 * focus, a duration capped at the category's maximum, an adjusted rest duration and a warm-up
 * flag.
 */
package app.booking.ui

import zenlato.ZenlaToViewModel
import java.time.Duration
import app.training.ZenlaToSettings
import app.ui6.focus
import app.ui6.maxDuration
import app.ui6.yogaType
import kotlin.jvm.internal.FunctionReferenceImpl
import planstate.PlanState

class SessionDurationUpdater(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<PlanState.ExerciseCategory, Any?> {

    override fun invoke(type: PlanState.ExerciseCategory) {
        val viewModel = boundReceiver as ZenlaToViewModel

        // While loading, or while settings are null, a tap leaves the settings unchanged.
        if (!(viewModel.loadingFlow.value as Boolean)) {
            val settingsFlow = viewModel.settingsFlow
            val value = settingsFlow.value as ZenlaToSettings?
            if (value != null) {
                // These four categories get no rest period below.
                val contains = listOf(
                    PlanState.ExerciseCategory.SOFA,
                    PlanState.ExerciseCategory.CHAIR,
                    PlanState.ExerciseCategory.WALL_PILATES,
                    PlanState.ExerciseCategory.SOMATIC
                ).contains(type)

                val focus = type.focus
                val yogaType = type.yogaType
                val maxDuration = type.maxDuration
                val currentDuration = value.duration

                // The duration is capped at the category's maximum.
                val duration = if (maxDuration.compareTo(currentDuration) < 0) {
                    // E.g. a maximum of 20 minutes with 30 set gives 20; with 15 set, 15 is kept.
                    type.maxDuration
                } else currentDuration

                // The four categories above get zero minutes; all others keep the current savasana
                // duration.
                val restDuration: Duration = (if (contains) Duration.ofMinutes(0L) else value.savasanaDuration)!!

                // Assigning a new copy to the flow value publishes it to collectors of
                // settingsFlow.
                settingsFlow.value = (
                    value.copy(
                        duration = duration,
                        yogaType = yogaType,
                        yogaFocus = focus ?: value.yogaFocus,
                        savasanaDuration = restDuration,
                        warmUpEnabled = if (type == PlanState.ExerciseCategory.WALL_PILATES) true
                        else value.warmUpEnabled
                    )
                )
            }
        }
    }
}
