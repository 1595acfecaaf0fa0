/*
 * Immutable display data for one course card: localized texts, a progress indicator value and a
 * preview image.
 */
package app.course.card

import app.navigation2.ImageData
import app.ui.strings.UiText

data class CourseCardModel(
    val id: Int,
    val name: UiText,
    val duration: UiText,
    val courseProgress: UiText,
    val progressIndicatorValue: Float,
    val preview: ImageData
)
