/*
 * Immutable snapshot of the plan settings screen that implements StateSignal. It holds the user's
 * choices (fitness level, problem zones, plan and practice durations, savasana toggle, plan type
 * and gender) next to loading, error, availability and access flags. Every property is a val, so a
 * change means copying the snapshot with new values.
 */
package app.plan5

import app.consent.state.SolteBexSettings.PlanDuration
import app.consent.state.SolteBexSettings.PracticeDuration
import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.gender.Gender
import app.mvi.StateSignal
import app.navigation.PlanType
import app.navigation.WorkoutStyle
import app.training.InstructorType

data class ObmeTiaState(
    val fitnessLevel: ExperienceLevel,
    val problemZones: List<BodyArea>,
    val planDuration: PlanDuration,
    val practiceDuration: PracticeDuration,
    val savasanaEnabled: Boolean,
    val isActivePlan: Boolean,
    val loading: Boolean,
    val hasError: Boolean,
    val stateAvailable: Boolean,
    val hasAccessToPlan: Boolean,
    val planType: PlanType,
    val availableYogaPlans: List<PlanType>,
    val savasanaAvailable: Boolean,
    val gender: Gender,
) : StateSignal {
    companion object {
        /**
         * Starting state: loading is true and stateAvailable false, so it stands for a screen
         * still waiting for data. The list fields start empty. savasanaAvailable starts true while
         * savasanaEnabled starts false. planType comes from InstructorType.resolveYogaType called
         * with CLASSIC and two nulls.
         */
        val DEFAULT = ObmeTiaState(
            fitnessLevel = ExperienceLevel.BEGINNER,
            problemZones = listOf(),
            planDuration = PlanDuration.DAYS_30,
            practiceDuration = PracticeDuration.DURATION_10_15,
            savasanaEnabled = false,
            isActivePlan = false,
            loading = true,
            hasError = false,
            stateAvailable = false,
            hasAccessToPlan = false,
            planType = InstructorType.resolveYogaType(WorkoutStyle.CLASSIC, null, null),
            availableYogaPlans = listOf(),
            savasanaAvailable = true,
            gender = Gender.DEFAULT
        )
    }
}
