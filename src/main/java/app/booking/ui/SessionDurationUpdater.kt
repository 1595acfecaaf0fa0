package app.booking.ui

import zenlato.ZenlaToViewModel
import java.time.Duration
import app.training.ZenlaToSettings
import references.FunctionReferenceBase
import workout.PlanState

/**
 * Applies a chosen exercise category to the builder settings held by the receiver view model.
 */
class SessionDurationUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<PlanState.ExerciseCategory, Unit> {

    override fun invoke(type: PlanState.ExerciseCategory) {
        val viewModel = receiver as ZenlaToViewModel

        // Selections are ignored while the busy flow is true. Null settings are also left
        // untouched.
        if (!(viewModel.statusSource.busyFlow().value as Boolean)) {
            val settingsFlow = viewModel.settings
            val value = settingsFlow.value as ZenlaToSettings?
            if (value != null) {
                // Sofa, chair, wall pilates and somatic categories get a zero savasana duration.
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
                    type.maxDuration
                } else currentDuration

                // For other categories the existing savasana duration is kept. A null value throws
                // here.
                val restDuration: Duration = (if (contains) Duration.ofMinutes(0L) else value.savasanaDuration)!!

                settingsFlow.updateState(
                    null,
                    value.copy(
                        duration = duration,
                        yogaType = yogaType,
                        focus = focus,
                        savasanaDuration = restDuration,
                        warmUpEnabled = if (type == PlanState.ExerciseCategory.WALL_PILATES) true
                        else value.warmUpEnabled
                    )
                )
            }
        }
    }
}
