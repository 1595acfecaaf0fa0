/*
 * A (Composer, Int) -> Unit that picks one of three header composables by kind: 0 is the plan top
 * bar, 1 the course preview header, and any other value the workout preview toolbar. state is held
 * as Any and cast for the chosen kind, so a mismatched pair throws ClassCastException at invoke.
 */
package app.plan.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import course.preview.CoursePreviewState
import app.course.ui.CoursePreviewHeader
import app.analytics.plan.PlanScreenSource
import workout2.WbPreviewState
import app.workout.ui.WorkoutPreviewToolbar

class ScreenContentLambda(
    val offset: Float,
    val state: Any,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Fixes kind to 1, so the header state always meets the cast in branch 1.
     */
    constructor(state: CoursePreviewState.Header, offset: Float, modifier: Modifier, changed: Int) :
        this(offset, state, modifier, changed, 1)

    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> ObmeTiaTopBar(offset, state as PlanScreenSource, modifier, composer, updateChangedFlags(changed or 1))
            1 -> CoursePreviewHeader(state as CoursePreviewState.Header, offset, modifier, composer, updateChangedFlags(changed or 1))
            else -> WorkoutPreviewToolbar(offset, state as WbPreviewState.Toolbar, modifier, composer, updateChangedFlags(changed or 1))
        }
    }
}
