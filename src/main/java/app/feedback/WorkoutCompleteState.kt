/*
 * Immutable screen state for a finished workout or meditation, tagged with StateMarker. Image and
 * title default to null, so callers may leave them out.
 */
package app.feedback

import app.navigation2.ImageData
import app.mvi.StateMarker
import app.ui.strings.UiText
import java.time.Duration

data class WorkoutCompleteState(
    val workoutDuration: Duration,
    val exercisesAmount: Int,
    val calories: Int,
    val actualCalories: Int,
    val isMeditation: Boolean,
    val continueButtonTextRes: Int,
    val image: ImageData? = null,
    val title: UiText? = null,
) : StateMarker
