/*
 * Adapts a click handler into a no-argument function that reports a play click carrying the filled
 * lesson's id.
 */
package app.course.preview

import course.preview.LessonItem
import course.preview.OnPlayClick
import course.preview.ScreenAction

class NewEventAction(
    private val onNewEvent: (ScreenAction) -> Unit,
    private val state: LessonItem.Filled
) : () -> Unit {
    override fun invoke() {
        onNewEvent(OnPlayClick(state.id))
    }
}
