/*
 * Wraps one of two rating composables in an object that is invoked later. The constructor that is
 * called sets kind. The one starting with index gives kind 1, which shows
 * NpsComposables.showResultCard with index. The one starting with the modifier gives kind 0, which
 * draws RatingBarLayouts.RatingBar with flags.
 */
package app.rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui6.NpsComposables
import app.ui6.RatingBarLayouts

class RatingBarLambda private constructor(
    private val kind: Int,
    private val index: Int,
    private val onRatingChange: (Int) -> Unit,
    private val ratingState: Modifier,
    private val flags: Int,
) {

    /**
     * Both public constructors take the same types, and only the parameter order decides which
     * layout is drawn.
     */
    constructor(index: Int, onRatingChange: (Int) -> Unit, ratingState: Modifier, flags: Int) :
        this(1, index, onRatingChange, ratingState, flags)

    constructor(ratingState: Modifier, onRatingChange: (Int) -> Unit, index: Int, flags: Int) :
        this(0, index, onRatingChange, ratingState, flags)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> RatingBarLayouts.RatingBar(flags, ratingState, onRatingChange)
            else -> NpsComposables.showResultCard(index, ratingState, onRatingChange)
        }
    }
}
