/*
 * Draws small marks over pictures: a round star badge and a chip with an icon and a text. Both
 * take their colours from the theme's extended colours.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors

/**
 * Reads the extended colours the theme provides. If there are none, or the value is of another
 * type, this throws IllegalStateException at once instead of drawing with defaults.
 */
private val ExtendedColorsOrThrow: ExtendedColors
    @Composable get() = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )

/** A round badge with the star icon that marks a highlighted (category) series card. */
@Composable
fun HighlightBadge(modifier: Modifier = Modifier) {
    // The colours are read on every call, so this composable must run inside a theme that provides
    // LocalExtendedColors.
    val colors = ExtendedColorsOrThrow
    // Padding comes before size, so the circle is 24 dp across: a 16 dp icon plus 4 dp on each
    // side.
    Icon(
        painter = painterResource(id = app.R.drawable.star),
        contentDescription = null,
        modifier = modifier
            .background(colors.overlaySurface, CircleShape)
            .padding(4.dp)
            .size(16.dp),
        tint = colors.overlayContent
    )
}

/** A small chip over a picture: [icon] and [text] on a translucent rounded background. */
@Composable
fun LabelChip(text: String, icon: Painter, style: TextStyle, modifier: Modifier = Modifier) {
    val colors = ExtendedColorsOrThrow
    // The background comes before the padding, so the rounded 30% black fill also covers the 8 by
    // 4 dp inset around the icon and text.
    Row(
        modifier = modifier
            .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(icon, null, Modifier.size(16.dp), tint = colors.overlayContent)
        // The 4 dp start padding separates the text from the icon; the text and the icon share the
        // overlayContent tint.
        Text(text, Modifier.padding(start = 4.dp), color = colors.overlayContent, style = style)
    }
}
