/*
 * A zero-argument callback bound to the view model: kind 0 sends BackClick, and every other kind
 * sends ContinueClick.
 */
package app.welbevio

import course.preview.BackClick
import course.preview.ContinueClick

class ViewModelAction(
    private val viewModel: CoursePreviewViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> viewModel.handleEvent(BackClick)
        else -> viewModel.handleEvent(ContinueClick)
    }
}
