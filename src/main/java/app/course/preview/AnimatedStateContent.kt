/*
 * Supplies the body for an animated content switch, drawing a skeleton for an empty lesson and the
 * lesson result for a filled one.
 */
package app.course.preview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import course.preview.Empty
import course.preview.LessonItem
import course.preview.ScreenAction

class AnimatedStateContent(private val modifier: Modifier,
    private val onNewEvent: (ScreenAction) -> Unit
) {
    /**
     * Built once per instance, so the modifier and callback captured at construction serve every
     * target state the animation shows.
     */
    val content: @Composable AnimatedContentScope.(LessonItem) -> Unit = { targetState ->
        when (targetState) {
            is Empty -> { showSkeleton(modifier) }
            is LessonItem.Filled -> {
                showLessonResult(
                    lesson = targetState,
                    modifier = modifier,
                    onNewEvent = onNewEvent
                )
            }
        }
    }
}
