/*
 * ScreenContentLambda holds one untyped value, a flag and a case index, and on invoke renders one
 * of five screens or controls. It casts value to whatever the chosen branch needs: a
 * WorkoutComplete, a click callback, a Modifier, a PlanSource or a PlanType.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.controls.ToggleActionButton
import app.exercise.Dismissable
import app.navigation.PlanType
import app.plan.model.PlanSource
import app.plan.ui.PlanRoute
import Nh.WorkoutComplete
import app.yoga.ViewModelScreen

internal class ScreenContentLambda(
    private val value: Any,
    private val flag: Boolean,
    private val caseIndex: Int,
) {

    /**
     * Stores the same three slots as the primary constructor; only the parameter order is swapped,
     * which gives callers a distinct overload.
     */
    constructor(flag: Boolean, value: Any, caseIndex: Int) : this(value, flag, caseIndex)

    // caseIndex selects which merged screen body is rendered
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> FeedbackScreen(
                workoutComplete = value as WorkoutComplete,
                flag,
            )

            1 -> ToggleActionButton(flag, onClick = value as () -> Unit)
            // In this case the single value slot carries a Modifier, not data.
            2 -> Dismissable(flag, value as Modifier)
            3 -> PlanRoute(
                source = value as PlanSource,
                flag,
            )

            else -> ViewModelScreen(zenveTec = value as PlanType, flag)
        }
    }
}
