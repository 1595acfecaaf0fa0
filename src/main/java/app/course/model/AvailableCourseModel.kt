/*
 * Immutable value holding a course's id, UiText name, duration, lesson progress counts and preview
 * image.
 */
package app.course.model

import app.navigation2.ImageData
import app.ui.strings.UiText

data class AvailableCourseModel(
    val id: Int,
    val name: UiText,
    val duration: Int,
    val lessonsNumber: Int,
    val completedLessonsNumber: Int,
    val preview: ImageData
)
