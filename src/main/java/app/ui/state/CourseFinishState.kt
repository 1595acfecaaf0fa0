/*
 * Immutable UI state for the course finish screen: a loading flag, an optional error, an image, a
 * title and an optional rating.
 */
package app.ui.state

import app.mvi.StateSignal
import app.navigation2.ImageData
import app.error.ErrorState
import app.ui.strings.LocalizedStrings
import app.ui.strings.UiText

data class CourseFinishState(
    val loading: Boolean,
    val error: ErrorState?,
    val courseFinishImage: ImageData,
    val courseTitle: UiText,
    val courseRating: Int?,
) : StateSignal {
    companion object {
        /**
         * The starting state: not loading, no error, an image with an empty path, an empty title
         * and no rating.
         */
        val Empty: CourseFinishState = CourseFinishState(
            loading = false,
            error = null,
            courseFinishImage = ImageData(""),
            courseTitle = LocalizedStrings.EMPTY,
            courseRating = null
        )
    }
}
