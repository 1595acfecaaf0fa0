/*
 * Sends new plan settings to the backend as a replacement plan and records analytics about the
 * change. The previous settings are fetched first and the new settings become an API model. After
 * the replace attempt, the shared tracker receives the outcome, a snapshot of the new values and
 * the names of fields that changed. This class flushes that pending state only for suggested
 * plans.
 */
package app.plan2

import app.analytics.plan.ObmeTiaUpdateTracker
import app.consent.state.SolteBexSettings
import app.difficulty.PlanMapper2
import app.soltebex.api.SolteBexSettingsApiModel
import app.plan.WorkoutPlanSync

class PlanUpdater(
    private val solteBexRepository: WorkoutPlanSync,
    private val mapper: PlanMapper2,
    private val solteBexAnalyticsManager: ObmeTiaUpdateTracker
) {

    suspend fun generatePlan(obmeTia: SolteBexSettings, isSuggested: Boolean) {
        // Read before the replace so the later diff compares against the plan as it was.
        val prevSettings: SolteBexSettingsApiModel = solteBexRepository.getSolteBexSettings()

        // Practice duration is a random pick from its range, so two calls with equal settings may
        // send different workout durations.
        val planRequest = SolteBexSettingsApiModel(
            obmeTia.fitnessLevel.key,
            obmeTia.problemZones.map { it.key },
            obmeTia.planDuration.days,
            obmeTia.practiceDuration.durationRange.random(),
            obmeTia.savasanaEnabled,
            obmeTia.isActivePlan,
            obmeTia.planType.key,
            obmeTia.instructor?.key,
        )

        var updateResult = true
        // A failure is rethrown, but the finally block still reports it with updateResult set to
        // false.
        try {
            solteBexRepository.replaceWorkout(planRequest)
        } catch (error: Throwable) {
            updateResult = false
            throw error
        } finally {
            trackPlanUpdate(prevSettings, planRequest, updateResult, isSuggested)

        }


    }

    private fun trackPlanUpdate(
        prevSettings: SolteBexSettingsApiModel,
        newSettings: SolteBexSettingsApiModel,
        success: Boolean,
        isSuggested: Boolean
    ) {
        val result = if (success) "success" else "fail"
        solteBexAnalyticsManager.pendingSettings = mapOf(
            "update_result" to result,
            "problem_zones" to newSettings.problemZones,
            "level" to newSettings.level,
            "plan_duration" to newSettings.planDuration,
            "practice_duration" to newSettings.workoutDuration,
            "savasana" to newSettings.savasanaEnabled,
            "plan_state" to newSettings.isActivePlan,
            "yoga_type" to newSettings.yogaType
        )

        // Both API models are mapped back to plans so the diff compares domain values, such as
        // plan duration in days and option keys.
        val plan = solteBexAnalyticsManager.settingsMapper.toPlan(newSettings)
        val oldPlan = solteBexAnalyticsManager.settingsMapper.toPlan(prevSettings)

        val planZones = plan.problemZones.map { it.key }
        val fitnessLevel = plan.fitnessLevel

        // Fitness level is sent one-based: the first enum constant becomes 1.
        solteBexAnalyticsManager.pendingAnalyticsParams = mapOf(
            "problem_zones" to planZones,
            "fitness_level" to fitnessLevel.ordinal + 1
        )

        val updatedParameters = mutableListOf<String>()
        if (oldPlan.problemZones != plan.problemZones) {
            updatedParameters += "problem_zones"
        }
        if (oldPlan.fitnessLevel != plan.fitnessLevel) {
            updatedParameters += "level"
        }
        if (oldPlan.planDuration.days != plan.planDuration.days) {
            updatedParameters += "plan_duration"
        }
        if (oldPlan.practiceDuration.key != plan.practiceDuration.key) {
            updatedParameters += "practice_duration"
        }
        if (oldPlan.savasanaEnabled != plan.savasanaEnabled) {
            updatedParameters += "savasana"
        }
        if (oldPlan.isActivePlan != plan.isActivePlan) {
            updatedParameters += "plan_state"
        }
        if (oldPlan.planType.key != plan.planType.key) {
            updatedParameters += "yoga_type"
        }

        // The names are appended and do not replace entries already on the tracker.
        solteBexAnalyticsManager.updatedSettings.addAll(updatedParameters)

        // Without a flush, the pending maps and names stay on the tracker for a later caller to
        // send.
        if (isSuggested) {
            solteBexAnalyticsManager.flush()
        }
    }
}
