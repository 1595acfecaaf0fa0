package app.onboarding4

import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import app.datastore2.writeValue

/**
 * Stores the current time as the date the workout quiz was shown.
 */
class SetQuizShowedDateContinuation(
    val viewModel: WorkoutQuizDateStore
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the device clock in the system default zone at the moment of the call, storing no
        // offset.
        writeValue(
            viewModel.setWorkoutQuizShowedDate.appPreferences.workoutQuizShowedDate,
            LocalDateTime.now()
        )
    }
}
