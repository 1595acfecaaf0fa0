/*
 * Decides whether the NPS prompt is eligible by running three checks in order: the active-day
 * count, the cached workouts and a delegated eligibility check. It stops at the first one that
 * fails.
 */
package app.prompt2

import app.datastore2.readOrDefault
import app.nps.prefs.NpsPrefsManager as GetCurrentActiveDayInteractor
import app.nps.NpsPromptEligibility as INeedToShowNpsInteractor
import app.workouts.WorkoutRepository

internal class NpsEligibilityChecker(
    private val needToShowNpsInteractor: INeedToShowNpsInteractor,
    private val getCurrentActiveDayInteractor: GetCurrentActiveDayInteractor,
    private val workoutsRepository: WorkoutRepository,
) {

    suspend fun isEligible(): Boolean {
        // Only exactly day 14 passes. Day 13 and day 15 both fail, so eligibility falls on a
        // single active day.
        val isDayEligible = getCurrentActiveDayInteractor.activeDaysCount.readOrDefault() == 14
        if (!isDayEligible) return false
        val hasWorkouts = workoutsRepository.getCachedCount() >= 1
        if (!hasWorkouts) return false
        // Reached only when both local checks pass, so the delegated check always runs last.
        return needToShowNpsInteractor.checkEligibility()
    }
}
