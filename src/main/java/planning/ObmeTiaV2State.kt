/*
 * Immutable state for a planning screen: plan settings and permissions, the user's fitness level
 * and problem zones, and loading and error flags. DEFAULT gives a starting value that is loading,
 * has no error and lists no problem zones.
 */
package planning

import app.consent.state.SolteBexSettings
import app.error.ErrorState
import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.mvi.StateSignal
import app.navigation.PlanType
import app.navigation.WorkoutStyle
import app.training.InstructorType

data class ObmeTiaV2State(
    val plan: SolteBex,
    val fitnessLevel: ExperienceLevel,
    val problemZones: List<BodyArea>,
    val loading: Boolean = true,
    val error: ErrorState? = null,
) : StateSignal {
    data class SolteBex(
        val isAllowedToUse: Boolean,
        val isActive: Boolean,
        val type: PlanType,
        val duration: SolteBexSettings.PlanDuration,
        val practiceDuration: SolteBexSettings.PracticeDuration,
        val savasana: Savasana,
    )

    /**
     * Savasana availability and enablement are kept separate, so it can be offered yet switched
     * off, as DEFAULT does.
     */
    data class Savasana(
        val available: Boolean,
        val enabled: Boolean,
    )

    companion object {
        /**
         * The plan starts disallowed and inactive, and its type is resolved from the classic style
         * with no instructor or gender.
         */
        val DEFAULT = ObmeTiaV2State(
            plan = SolteBex(
                isAllowedToUse = false,
                isActive = false,
                type = InstructorType.resolveYogaType(
                    yogaType = WorkoutStyle.CLASSIC,
                    instructor = null,
                    gender = null,
                ),
                duration = SolteBexSettings.PlanDuration.DAYS_30,
                practiceDuration = SolteBexSettings.PracticeDuration.DURATION_10_15,
                savasana = Savasana(
                    available = true,
                    enabled = false,
                ),
            ),
            fitnessLevel = ExperienceLevel.BEGINNER,
            problemZones = emptyList(),
            loading = true,
        )
    }
}
