/*
 * Draws one feedback choice as a row. The Pair's Boolean picks selected or unselected styling, and
 * the reason supplies the icon and the title. Colors come from the extended theme, which must
 * provide YogaColors.
 */
package app.workout.feedback

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import app.feedback.WorkoutFeedback as FeedbackReason
import app.theme.LocalExtendedColors
import app.ui.theme.toAppStyle

/**
 * Destructures the Pair, so callers pass (isSelected, reason) as one value.
 */
val WorkoutCompleteTitleRow: @Composable AnimatedContentScope.(Pair<Boolean, FeedbackReason>) -> Unit =
    { (isSelected, reason) ->
        val contentColor = if (isSelected) {
            MaterialTheme.colorScheme
            // Throws IllegalStateException when the composition's LocalExtendedColors is not a
            // YogaColors. Selected rows use accentWhite and others textSecondary, and one color
            // tints both the icon and the title.
            val colors = LocalExtendedColors.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            colors.accentWhite
        } else {
            MaterialTheme.colorScheme
            val colors = LocalExtendedColors.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            colors.textSecondary
        }
        val icon = if (isSelected) reason.iconSelected else reason.icon

        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With contentDescription null, screen readers skip the icon and rely on the title.
            // The 19 dp top padding moves the 32 dp icon below the row's vertical centre.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.padding(top = 19.dp).size(32.dp),
                tint = contentColor,
            )
            // Weight 1f gives the Box the width left after the icon, so the title is centred in
            // that space rather than across the whole row.
            Box(modifier = Modifier.weight(1f)) {
                Text(
                    text = reason.title.asString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.toAppStyle(),
                )
            }
        }
    }
