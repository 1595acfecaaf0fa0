/*
 * Sealed hierarchy of events for the plan settings screen. Each New case carries one replacement
 * value for a single setting. The payload-free events are data objects declared in sibling files
 * of the same package.
 */
package app.plan5

import app.consent.state.SolteBexSettings.PlanDuration
import app.consent.state.SolteBexSettings.PracticeDuration
import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.mvi.Event
import app.navigation.PlanType

/**
 * Events that drive the plan settings screen.
 */
sealed class PlanEvent : Event {
    // Screen load tracking
    data class TrackScreenLoad(val source: String?, val isActivePlan: Boolean) : PlanEvent()

    /**
     * Carries whether the user may access the plan.
     */
    data class UpdatePlanAccess(val hasAccessToPlan: Boolean) : PlanEvent()

    data class NewYogaLevel(val fitnessLevel: ExperienceLevel) : PlanEvent()
    data class NewZenveRia(val problemZones: List<BodyArea>) : PlanEvent()
    data class NewPlanDuration(val planDuration: PlanDuration) : PlanEvent()
    data class NewPracticeDuration(val practiceDuration: PracticeDuration) : PlanEvent()
    data class NewSavasana(val enabled: Boolean) : PlanEvent()
    /**
     * Carries whether the plan is the active one.
     */
    data class NewIsActivePlan(val isActivePlan: Boolean) : PlanEvent()

    /**
     * Carries the PlanType to switch to. It is kept apart from the single-setting updates above.
     */
    data class ConfirmPlanChanges(val newPlan: PlanType) : PlanEvent()
}
