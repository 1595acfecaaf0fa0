/*
 * Renders a 54 dp rounded square showing a minute count in digit style, with a thin circular ring
 * drawn inside it. The isChallenging flag switches both the animated background and the ring color
 * between two theme colors, while the text color stays the same in either case. All colors come
 * from the YogaColors composition local, which must hold an ExtendedColors instance.
 */
package app.booking.ui

import app.dialog.YogaColors
import app.ui4.ChipTypography
import app.ui4.TextComponent
import app.theme.ExtendedColors
import app.ui.theme.digitStyle
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun SessionTimeLabel(
    isChallenging: Boolean,
    minutes: Int
) {
    // A null or non-ExtendedColors value fails composition with IllegalStateException instead of
    // falling back to default colors.
    val theme = YogaColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // Changing isChallenging animates the background between the two colors rather than switching
    // it instantly.
    val bg by animateColorAsState(
        if (isChallenging)
            theme.backgroundSecondary
        else
            theme.backgroundMain
    )

    Box(
        modifier = Modifier
            .size(54.dp)
            .background(bg, RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        val ringProgress = theme.ringProgress
        val ringTrack = theme.ringTrack
        // The 5 dp padding insets the canvas; drawCircle defaults to the canvas center and half
        // its smaller side as radius, so the 1 dp ring has a 44 dp diameter.
        Canvas(modifier = Modifier.fillMaxSize().padding(5.dp)) {
            drawCircle(
                color = if (isChallenging) ringProgress else ringTrack,
                style = Stroke(width = 1.dp.toPx())
            )
        }

        val textColor = theme.accentSecondary
        TextComponent(
            text = minutes.toString(),
            color = textColor,
            style = digitStyle(ChipTypography.current.body)
        )
    }
}
