/*
 * Draws a 2 by 16 dp bar in the theme's cursor colour, centred inside the Box whose scope the
 * caller passes in. As an AnimatedVisibilityScope extension, it is placed as the content of an
 * AnimatedVisibility block.
 */
package otp.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors

@Composable
fun AnimatedVisibilityScope.AnimatedVisibilityContent(boxScope: BoxScope) {

    // Throws instead of drawing when the composition local does not hold an ExtendedColors
    // instance.
    val extendedColors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

    // Cursor bar, aligned inside the surrounding Box
    Box(modifier = with(boxScope) { Modifier.align(Alignment.Center) }
        .width(2.dp)
        .height(16.dp)
        .background(extendedColors.cursorColor)
    )
}
