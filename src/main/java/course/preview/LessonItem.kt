/*
 * Lesson list entries: Filled carries one lesson's id, texts, preview image, completion flag and
 * video URL.
 */
package course.preview

import app.navigation2.ImageData
import app.ui.strings.UiText

sealed class LessonItem {
    data class Filled(
        val id: Int,
        val title: UiText,
        val duration: UiText,
        val preview: ImageData,
        val isCompleted: Boolean,
        val videoUrl: String,
    ) : LessonItem()
}
