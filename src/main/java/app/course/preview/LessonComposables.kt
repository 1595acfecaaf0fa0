/*
 * Builds the Compose content for a course preview. LessonDetails draws the description block,
 * coursePreviewListContent picks the lazy-list items from the lesson state, and addLessonList
 * turns a list of LessonItem into rows. Control goes from coursePreviewListContent to
 * LessonDetails for the header and to addLessonList for lesson rows. The isLoaded flag separates
 * placeholder rows from real lessons. The retry item is the only place here that sends an event,
 * ReloadCourse, through onNewEvent.
 */
package app.course.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.effects.withFontStyleItalic
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import app.ui6.UiHelpers.RetryErrorScreen
import app.ui.strings.UiText
import app.ui.strings.localizedText
import course.preview.CoursePreviewState
import course.preview.LessonItem
import course.preview.LessonsError
import course.preview.Loading
import course.preview.ReloadCourse
import course.preview.ScreenAction

/**
 * Course description block: the description text, a titled row of tags separated by dots and a
 * trailing title.
 */
@Composable
fun LessonDetails(
    description: UiText,
    listItemDescription: List<String>?,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Spacer(modifier = Modifier.height(16.dp))
        // Each color lookup reads LocalExtendedColors and throws IllegalStateException if the
        // current value is not an ExtendedColors, so this composable must run inside a theme that
        // provides one.
        val descriptionColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = description.asString(),
            modifier = Modifier.fillMaxWidth(),
            color = descriptionColors.textSecondary,
            style = MaterialTheme.typography.bodyLarge
        )
        Spacer(modifier = Modifier.height(24.dp))
        val titleColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = UiText.localizedText(2131886492),
            color = titleColors.textPrimary,
            style = MaterialTheme.typography.titleSmall.withFontStyleItalic()
        )
        Spacer(modifier = Modifier.height(12.dp))
        // horizontalScroll lets a long tag row scroll sideways instead of being clipped. spacedBy
        // puts 12 dp between every child, so the gaps fall on both sides of each dot as well as
        // between texts.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null list leaves the row empty, but both titles are still drawn. For tags A, B and
            // C, lastIndex is 2, so dots follow indices 0 and 1 only, giving A • B • C.
            listItemDescription?.forEachIndexed { index, item ->
                val itemColors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = item,
                    color = itemColors.textSecondary,
                    style = MaterialTheme.typography.titleSmall
                )
                // Dot separator between tags, none after the last one
                if (index != listItemDescription.lastIndex) {
                    val dotColors = LocalExtendedColors.current as? ExtendedColors
                        ?: throw IllegalStateException(
                            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                        )
                    // The separator is a 4 dp circle filled with the theme's divider color.
                    Box(
                        modifier = Modifier
                            .size(4.dp)
                            .background(dotColors.divider, CircleShape)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        val footnoteColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = UiText.localizedText(2131886494),
            color = footnoteColors.textPrimary,
            style = MaterialTheme.typography.titleSmall.withFontStyleItalic()
        )
    }
}

/**
 * Emits the header (or a spacer) followed by the items that depend on the lesson state:
 * an error item, the loading placeholders or the loaded lessons.
 */
fun LazyListScope.coursePreviewListContent(
    lessonState: CoursePreviewState.LessonsState,
    description: UiText,
    listItemDescription: List<String>?,
    padding: Dp,
    onNewEvent: (ScreenAction) -> Unit
) {
    // Only EmptyLessonsState gets LessonDetails, under the stable key "header". Every other state
    // gets an unkeyed 16 dp spacer in the first slot instead.
    when (lessonState) {
        is CoursePreviewState.LessonsState.EmptyLessonsState -> item(key = "header") {
            LessonDetails(description, listItemDescription)
        }

        else -> item { Spacer(modifier = Modifier.height(16.dp)) }
    }

    // This second when adds the body after the first item. A state that matches none of the three
    // branches adds nothing more.
    when (lessonState) {
        // LessonsError is matched by equality and becomes one full-width retry item whose height
        // is the padding argument. Retry sends ReloadCourse through onNewEvent.
        LessonsError -> item {
            RetryErrorScreen(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(padding),
                onRetry = { onNewEvent(ReloadCourse) }
            )
        }

        is Loading -> {
            // Placeholders take the same path as real lessons, told apart only by isLoaded =
            // false.
            addLessonList(lessonState.placeholders, isLoaded = false, onNewEvent)
        }

        is CoursePreviewState.LessonsState.Lessons -> {
            addLessonList(lessonState.list, isLoaded = true, onNewEvent)
        }
    }
}

/**
 * Adds a spacer followed by one item per lesson.
 */
fun LazyListScope.addLessonList(
    list: List<LessonItem>,
    isLoaded: Boolean,
    onNewEvent: (ScreenAction) -> Unit
) {
    // The 6 dp spacer comes before the rows, so n lessons add n + 1 items to the list.
    item { Spacer(modifier = Modifier.height(6.dp)) }
    // Items have no keys, so they are identified by position. Each row receives its index and the
    // whole list along with its own item.
    itemsIndexed(list) { index, item ->
        lessonListItem(
            index = index,
            list = list,
            onNewEvent = onNewEvent,
            isLoaded = isLoaded,
            lessonItem = item,
        )
    }
}
