package app.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import app.ui.modifier.noRippleClickable

/** The colours of a round icon button: its circle and its icon. */
class ButtonRoundColors(val backgroundColor: Color, val iconColor: Color)

/** A round button showing [icon] tinted with the icon colour on a filled circle. */
@Composable
fun ThemedIconButton(
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonRoundSize = ButtonRoundSize.Small,
    colors: ButtonRoundColors,
) {
    Box(
        modifier = modifier
            .size(size.wholeSize)
            .clip(CircleShape)
            .background(colors.backgroundColor, CircleShape)
            .noRippleClickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // An unspecified icon colour leaves the painter's own colours untouched.
        val tint = if (colors.iconColor.isSpecified) ColorFilter.tint(colors.iconColor) else null
        Image(icon, null, Modifier.size(size.iconSize), colorFilter = tint)
    }
}
