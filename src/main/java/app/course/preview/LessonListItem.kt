package app.course.preview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.YogaColors
import app.theme.LocalExtendedColors
import course.preview.LessonItem
import course.preview.ScreenAction

/**
 * One row of the lessons list (the first commit's LazyItemContent lambda): the lesson (or its
 * placeholder) across the full width, then a divider between loaded rows, none after the last one.
 * The item comes from [lessonItem], but divider placement is judged against [list].
 */
@Composable
fun lessonListItem(
    index: Int,
    list: List<LessonItem>,
    onNewEvent: (ScreenAction) -> Unit,
    isLoaded: Boolean,
    lessonItem: LessonItem,
) {
    showLessonState(lessonItem, Modifier.fillMaxWidth(), onNewEvent)
    // separators go between items only, not after the last one
    if (isLoaded && index < list.lastIndex) {
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException("No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        HorizontalDivider(color = colors.strokeColor)
    }
}
