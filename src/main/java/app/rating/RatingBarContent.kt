/*
 * Holds the arguments for one RatingBar call and forwards them unchanged when invoked as a
 * composable, so that call can be passed around as an object.
 */
package app.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.debug.settings.ValueHandler
import app.ui6.RatingBar

class RatingBarContent(
    private val ratingIndex: Int,
    private val ratingState: Modifier,
    private val stars: Int,
    private val contentColor: Long,
    private val backgroundColor: Long,
    private val onRatingChange: ValueHandler
) {
    @Composable
    operator fun invoke() {
        RatingBar(ratingIndex, ratingState, stars, contentColor, backgroundColor, onRatingChange)
    }
}
