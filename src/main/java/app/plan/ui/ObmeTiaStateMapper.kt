/*
 * Pure mappers that copy loaded SolteBexSettings into the plan screen state, one for the flat
 * ObmeTiaState and one for the nested ObmeTiaV2State. Each is a function from old state to new,
 * handed to a transaction so fields the settings do not cover keep their previous values. Both
 * resolve the shown plan type from plan type, instructor and gender, and mark savasana available
 * only for the classic style.
 */
package app.plan.ui

import app.consent.state.SolteBexSettings
import app.gender.Gender
import app.plan5.ObmeTiaState
import planning.ObmeTiaV2State
import app.training.InstructorType
import app.navigation.WorkoutStyle
import app.navigation.PlanType

internal class ObmeTiaStateMapper(
    private val state: SolteBexSettings,
    private val gender: Gender?
) : Function1<ObmeTiaState, ObmeTiaState> {
    override fun invoke(oldState: ObmeTiaState): ObmeTiaState {
        // Receives the raw, possibly null gender; the Gender.DEFAULT fallback below applies only
        // to the plan list and the stored gender.
        val planType = InstructorType.resolveYogaType(state.planType, state.instructor, gender)
        val availablePlans = PlanType.typesFor(gender ?: Gender.DEFAULT)

        // Clears loading and error flags and marks the state available, so a successful load also
        // hides an earlier failure.
        return oldState.copy(
            loading = false,
            isActivePlan = state.isActivePlan,
            problemZones = state.problemZones,
            fitnessLevel = state.fitnessLevel,
            planDuration = state.planDuration,
            availableYogaPlans = availablePlans,
            stateAvailable = true,
            hasError = false,
            practiceDuration = state.practiceDuration,
            savasanaEnabled = state.savasanaEnabled,
            planType = planType,
            savasanaAvailable = state.planType == WorkoutStyle.CLASSIC,
            gender = gender ?: Gender.DEFAULT,
        )
    }
}

internal class ObmeTiaV2StateMapper(
    private val state: SolteBexSettings,
    private val gender: Gender?
) : Function1<ObmeTiaV2State, ObmeTiaV2State> {
    /**
     * The nested copies keep any plan and savasana fields not set here from the old state.
     */
    override fun invoke(oldState: ObmeTiaV2State): ObmeTiaV2State =
        oldState.copy(
            loading = false,
            plan = oldState.plan.copy(
                isActive = state.isActivePlan,
                type = InstructorType.resolveYogaType(state.planType, state.instructor, gender),
                duration = state.planDuration,
                practiceDuration = state.practiceDuration,
                savasana = oldState.plan.savasana.copy(
                    available = state.planType == WorkoutStyle.CLASSIC,
                    enabled = state.savasanaEnabled,
                ),
            ),
            fitnessLevel = state.fitnessLevel,
            problemZones = state.problemZones,
        )
}
