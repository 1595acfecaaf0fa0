package app.ui6

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.dialog.YogaColors
import app.theme.LocalYogaColors

// nps: moved out of RatingBarLayouts.kt (still listed for its constraint-layout helpers).
/**
 * The rating lives in local state that starts at 0, with no star filled, and is never read back
 * from the caller. Tapping the third star (index 2) fills stars 0–2 and reports 3.
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    onRatingChange: (Int) -> Unit,
) {
    val state = remember { mutableIntStateOf(0) }
    Row(modifier) {
        repeat(5) { index ->
            val color = if (index < state.intValue) {
                val colors = LocalYogaColors.current as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of " + YogaColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                colors.starFilled
            } else {
                val colors = LocalYogaColors.current as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of " + YogaColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                colors.strokeColor
            }
            // The animation is keyed on the color, so a star only cross-fades when its filled
            // state flips.
            AnimatedContent(
                targetState = color,
                transitionSpec = remember<AnimatedContentTransitionScope<Color>.() -> ContentTransform> {
                    { fadeIn() togetherWith fadeOut() }
                },
                label = "",
            ) { targetColor ->
                Icon(
                    imageVector = Icons.Filled.Star,
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // Local state changes before the callback, and the callback fires even
                        // when the same star is tapped again.
                        state.intValue = index + 1
                        onRatingChange(index + 1)
                    },
                    tint = targetColor,
                )
            }
        }
    }
}
