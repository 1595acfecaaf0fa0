/*
 * Deferred composable call for a WorkoutComplete. invoke casts its first argument to Composer,
 * ignores the second, and picks a screen by kind.
 */
package app.workout.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui6.EventScreen
import app.ui6.ViewModelScreen

internal class WorkoutCompleteLambda2(
    private val workoutComplete: WorkoutComplete,
    private val changed: Int,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        when (kind) {
            // Kind 0 shows the feedback screen, 1 the view-model screen, and any other value the
            // event screen. changed or 1 sets the lowest changed bit.
            0 -> FeedbackScreen(workoutComplete, composer, updateChangedFlags(changed or 1))
            1 -> ViewModelScreen(workoutComplete, composer, updateChangedFlags(changed or 1))
            else -> EventScreen(workoutComplete, composer, updateChangedFlags(changed or 1))
        }
    }
}
