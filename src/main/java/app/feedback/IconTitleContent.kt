/*
 * Renders one piece of the workout-feedback picker for a WorkoutFeedback value. With caseIndex 0
 * it draws an icon-and-title tile; with any other value it draws a centered headline. Both
 * branches depend on the selected flag passed in by the enclosing AnimatedContent. In the tile,
 * the flag swaps the tint colour and the icon. In the headline, it swaps the string resource.
 */
package app.feedback

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.YogaColors
import app.ui.text.themed
import app.theme.LocalYogaColors
import app.ui.strings.UiText

internal class IconTitleContent(
    private val state: WorkoutFeedback,
    private val caseIndex: Int,
) {

    // Content of an AnimatedContent keyed by the selection state
    @Composable
    operator fun invoke(scope: AnimatedContentScope, selected: Boolean) {
        // Case 0 draws the tile and every other caseIndex draws the headline.
        when (caseIndex) {
            0 -> {
                // The colours come from a composition local, and a value that is not a YogaColors
                // stops composition with an exception instead of drawing with default colours.
                val colors = LocalYogaColors.current as? YogaColors
                    ?: throw IllegalStateException(
                        "No instance of " + YogaColors::class.simpleName +
                            " provided. Check your ExtendedMaterialTheme declaration"
                    )
                // The icon and the title share one colour, so the whole tile switches between
                // highlight and muted together.
                val color = if (selected) colors.highlight else colors.muted
                val icon = if (selected) state.iconSelected else state.icon
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.padding(top = 19.dp).size(32.dp),
                        tint = color,
                    )
                    // weight(1f) gives the title box all the column height left below the icon, so
                    // the title is centred within that space whatever its line count.
                    Box(modifier = Modifier.weight(1f)) {
                        Text(
                            text = state.title.asString(),
                            modifier = Modifier.align(Alignment.Center),
                            color = color,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyLarge.themed(),
                        )
                    }
                }
            }

            else -> Text(
                text = UiText.fromResource(
                    if (selected) {
                        // Only a selected TOO_HARD state gets its own headline resource; any other
                        // selected state shares the second one.
                        if (state == WorkoutFeedback.TOO_HARD) 2131887925 else 2131887924
                    } else {
                        // An unselected state shows the same headline whatever its value.
                        2131887921
                    },
                ).asString(),
                modifier = Modifier.padding(top = 32.dp).fillMaxWidth(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.displaySmall.themed(),
            )
        }
    }
}
