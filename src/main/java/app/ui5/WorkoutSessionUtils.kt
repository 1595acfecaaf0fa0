/*
 * Sends workout player analytics from the view model's state. loadWorkoutState suspends until
 * playback info exists, then logs a screen-load event with an extra "intro" argument for tutorial
 * workouts. reportWorkoutEnd works out exercise-based progress and logs a completion event with
 * progress, stopwatch seconds, local clock time and calories. It then logs a durations event.
 */
@file:JvmName("WorkoutSessionUtils")

package app.ui5

import analytics3.PlayerScreenLoadEvent
import analytics3.PlayerTrainingCompleteEvent
import analytics3.WorkoutCompleteDurationsEvent
import app.ui6.scaledCeilSeconds
import kotlinx.coroutines.flow.first
import app.time.Progress
import app.workout.domain.Workout
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

suspend fun loadWorkoutState(viewModel: VideoViewModel) {
    // Suspends until some state has playbackInfo; the checks below re-read state.value, which may
    // already be a later state.
    viewModel.state.first { it.playbackInfo != null }
    val state = viewModel.state.value
    if (state.playbackInfo?.isTutorialWorkout == true) {
        viewModel.analyticsTracker.trackEvent(
            PlayerScreenLoadEvent(
                "A",
                viewModel.state.value.mode,
                "intro"
            )
        )
    } else {
        viewModel.analyticsTracker.trackEvent(
            PlayerScreenLoadEvent(
                "A",
                viewModel.state.value.mode
            )
        )
    }
}

fun VideoViewModel.reportWorkoutEnd(
    completed: Boolean,
    workout: Workout?,
    totalWorkoutDuration: Duration,
) {
    val session = state.value
    val playbackInfo = session.playbackInfoOverlay
    // Progress is 0.0 when there is no overlay playback info.
    val progress = playbackInfo?.let { info ->
        val segments = info.progressSegments
        val idx = info.currentExerciseIndex
        // An index with no segment counts as a zero-length segment.
        val segmentLength = (segments.getOrNull(idx) ?: Progress(0L)).toMillis()
        val elapsed = info.currentExerciseProgress.toMillis()
        // The current exercise counts as done while within its segment or when it is the last one
        val currentExerciseProgress = if (elapsed.compareTo(segmentLength) <= 0 || idx == segments.lastIndex) {
            (idx + 1).toFloat() / segments.size
        } else {
            // Example: with 4 segments at index 1, being past the segment gives 1/4 = 0.25, while
            // being within it gives 2/4 = 0.5; the last index always gives its full share.
            idx.toFloat() / segments.size
        }
        currentExerciseProgress
    } ?: 0.0f

    // Every field is read from state.value when called; event_time is the current clock as HH:mm
    // in the default locale.
    analyticsTracker.trackEvent(
        PlayerTrainingCompleteEvent(
            mapOf(
                "completion_type" to if (completed) "close" else "finish",
                "progress" to progress,
                "fact_duration" to state.value.stopwatch.seconds,
                "event_time" to SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(Date()),
                "calories_burned" to (workout?.let {
                    // Calories come from scaledCeilSeconds on the workout and stopwatch; a null
                    // workout reports 0.
                    scaledCeilSeconds(it, state.value.stopwatch)
                } ?: 0)
            ),
        )
    )
    // The second event pairs the caller's total duration with the stopwatch reading.
    analyticsTracker.trackEvent(
        WorkoutCompleteDurationsEvent(
            totalWorkoutDuration,
            state.value.stopwatch,
        )
    )
}
