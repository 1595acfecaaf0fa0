/*
 * Builds a generation request from the settings and the current user profile, sends it to the
 * repository and maps the reply into a domain Workout.
 */
package app.workout2

import app.navigation.WorkoutStyle
import app.training.ZenlaToSettings
import app.user2.UserProfileProvider
import app.workout.domain.Workout
import app.workout.mapper.WorkoutMapper
import app.serialization.KeyListSerializer
import kotlinx.coroutines.flow.first
import reminder.actions.ZenlaToRepository

class WorkoutGenerationUseCase(
    private val repository: ZenlaToRepository,
    private val getUserInteractor: UserProfileProvider,
    private val workoutMapper: WorkoutMapper,
) {
    suspend fun generateWorkout(settings: ZenlaToSettings): Workout {
        // Takes the flow's first emission even when it is null, so it does not wait for a profile.
        val user = getUserInteractor.getUserProfile().first()
        // Without a profile, fall back to a 35-year-old user with a BMI of 25.
        val age = user?.birthday ?: java.time.LocalDate.now().minusYears(35)
        // Each fallback applies per field, so a profile without a BMI still gets 25.
        val bmi = user?.bmi?.toFloat() ?: 25f
        val zones = KeyListSerializer(settings.problemZones.map { it.key }).toString()

        // Durations are sent in whole seconds, so a 10-minute workout goes out as 600; enum fields
        // go out as their keys.
        val request = ZenlaToRepository.ZenlaToRequest(
            workoutDuration = settings.duration.seconds.toInt(),
            savasanaDuration = settings.savasanaDuration.seconds.toInt(),
            focus = settings.yogaFocus.key,
            type = settings.yogaType.key,
            warmUpEnabled = settings.warmUpEnabled,
            bodyParts = zones,
            level = settings.difficulty.key,
            userInfo = ZenlaToRepository.ZenlaToRequest.UserInfo(
                birthdate = age,
                bmi = bmi
            ),
            // The instructor is only sent for chair yoga.
            instructor = if (settings.yogaType == WorkoutStyle.CHAIR_YOGA) settings.instructor.key else null,
        )
        val workout = repository.generateWorkout(request)
        return workoutMapper.map(WorkoutMapper.MappedWorkoutResult(workout))
    }
}
