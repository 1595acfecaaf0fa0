/*
 * Chooses the workout settings to start from. Settings found in the data store and mapped by the
 * plan mapper are returned unchanged. Otherwise the first non-null user profile sets problem
 * zones, difficulty and instructor on DEFAULT, with a fixed 10-minute classic balance workout.
 */
package app.workout2

import app.datastore2.loadValue
import app.gender.ExperienceLevel
import app.gender.Gender
import app.navigation.WorkoutStyle
import app.plan.mapping.PlanMapper
import app.training.Difficulty
import app.training.InstructorType
import app.training.TrainingFocus
import app.training.ZenlaToSettings
import app.user2.UserProfileProvider
import app.workout.prefs.ZenlaToPrefs
import java.time.Duration
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class DefaultWorkoutSettingsProvider(
    private val getUserInteractor: UserProfileProvider,
    private val prefsManager: ZenlaToPrefs,
    private val zenlaToStoredSettingsMapper: PlanMapper,
) {
    suspend fun createDefaultWorkout(): ZenlaToSettings {
        // Stored settings win; any failure while reading them falls back to the profile-based defaults.
        val cached = runCatching {
            // A null stored value skips the mapper and also leads to the profile path.
            prefsManager.settingsDataStore.loadValue()?.let { zenlaToStoredSettingsMapper.map(it) }
        }.getOrNull()
        if (cached != null) {
            return cached
        }

        // Suspends until the profile flow emits a non-null profile and uses only that one, so
        // later profile changes do not affect this result.
        val user = getUserInteractor.getUserProfile().filterNotNull().first()
        // Null problem zones become an empty set, and duplicate zones collapse.
        val areas = user.problemZones.orEmpty().toSet()
        // A missing fitness level gets the same MEDIUM difficulty as INTERMEDIATE.
        val difficulty = when (user.fitnessLevel) {
            null -> Difficulty.MEDIUM
            ExperienceLevel.BEGINNER -> Difficulty.EASY
            ExperienceLevel.INTERMEDIATE -> Difficulty.MEDIUM
            ExperienceLevel.ADVANCED -> Difficulty.HARD
        }
        // Only MALE selects JOHN; every other gender value selects ANKE.
        val instructor = if (user.gender == Gender.MALE) {
            InstructorType.JOHN
        } else {
            InstructorType.ANKE
        }
        // Fields not named here, such as warm-up and savasana duration, keep DEFAULT's values.
        return ZenlaToSettings.DEFAULT.copy(
            duration = Duration.ofMinutes(10),
            yogaType = WorkoutStyle.CLASSIC,
            yogaFocus = TrainingFocus.BALANCE,
            problemZones = areas,
            difficulty = difficulty,
            instructor = instructor,
        )
    }
}
