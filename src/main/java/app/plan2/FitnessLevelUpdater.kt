/*
 * Moves a user one fitness level up and then refreshes the workout plan. It waits for the first
 * non-null user profile and reads the current plan settings. On an increase it writes the next
 * level to the profile and, via withLevel, into the replaced workout settings, then fetches the
 * plan for the given type. Without an increase it only fetches the plan.
 */
package app.plan2

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first as awaitValue
import app.gender.ExperienceLevel
import app.onboarding11.ProfileField
import app.plan.PlanType
import app.plan.WorkoutPlanSync
import app.user2.UpdateUserInteractor
import app.user2.UserProfileProvider

class FitnessLevelUpdater(
    private val solteBexRepository: WorkoutPlanSync,
    private val getUserInteractor: UserProfileProvider,
    private val updateUserInteractor: UpdateUserInteractor,
) {

    suspend fun updateFitnessLevel(
        increase: Boolean,
        planType: PlanType,
    ) {

        val user =
            getUserInteractor.getUserProfile().filterNotNull().awaitValue()

        // A missing level counts as BEGINNER, so that user is raised to INTERMEDIATE.
        val currentLevel =
            user.fitnessLevel
                ?: ExperienceLevel.BEGINNER

        val current =
            solteBexRepository.getSolteBexSettings()

        if (!increase) {
            solteBexRepository.fetchPlan(planType)
            return
        }

        val nextLevel =
            when (currentLevel) {
                ExperienceLevel.BEGINNER ->
                    ExperienceLevel.INTERMEDIATE
                ExperienceLevel.INTERMEDIATE ->
                    ExperienceLevel.ADVANCED
                // ADVANCED has no next level, so nothing is written but the plan is still fetched.
                ExperienceLevel.ADVANCED -> null
            }

        if (nextLevel != null) {
            updateUserInteractor.updateUser(
                mapOf(
                    ProfileField.FITNESS_LEVEL.key to
                            nextLevel.key
                )
            )

            solteBexRepository.replaceWorkout(
                current.withLevel(
                    nextLevel.key
                )
            )
        }

        solteBexRepository.fetchPlan(planType)
    }
}
