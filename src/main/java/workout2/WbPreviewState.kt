/*
 * Describes the whole preview screen: an optional toolbar summary, the list entries, a loading
 * flag and an optional error. All fields are val, so a new state comes from copy.
 */
package workout2

import errors.ErrorState
import app.mvi.StateSignal
import app.navigation2.ImageData
import app.training.Difficulty
import app.training.Tag
import app.ui.strings.UiText

data class WbPreviewState(
    val toolbar: Toolbar?,
    val items: List<ScreenItem>,
    val loading: Boolean,
    val error: ErrorState?,
) : StateSignal {

    companion object {
        /**
         * Starting state, with no toolbar, no items, loading off and no error.
         */
        val Empty = WbPreviewState(
            toolbar = null,
            items = emptyList(),
            loading = false,
            error = null,
        )
    }

    /**
     * Holds the header figures; exercises is a stored count and is not derived from the items
     * list.
     */
    data class Toolbar(
        val duration: Int,
        val difficulty: Difficulty,
        val calories: Int,
        val title: UiText,
        val tags: List<Tag>,
        val exercises: Int,
        val image: ImageData,
    )
}
