/*
 * Draws a clickable icon tinted with the animated Color inside an AnimatedContentScope. A click
 * runs a RatingStateCallback of kind 0, which stores ratingIndex + 1 into ratingState and then
 * passes that value to onRatingChange.
 */
package app.rating

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.R
import app.ui.modifier.clickableNoRipple

class RatingAnimatedContent(
    private val ratingIndex: Int,
    private val onRatingChange: (Int) -> Unit,
    private val ratingState: MutableIntState
) {

    @Composable
    operator fun AnimatedContentScope.invoke(item: Color) {
        // The callback is rebuilt only when ratingIndex or onRatingChange changes, because
        // ratingState is not a remember key.
        val onClick = remember(ratingIndex, onRatingChange) {
            RatingStateCallback(onRatingChange, ratingIndex, ratingState, 0)
        }
        val icon = Modifier.clickableNoRipple(onClick = { onClick() })
        Icon(painterResource(R.drawable.m_amt_close), null, icon, item)
    }
}
