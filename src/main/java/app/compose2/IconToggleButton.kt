/*
 * Shows a check icon whose drawable depends on checked, highlighted and the theme's dark flag. The
 * icon is tinted only when unchecked, and the box is clickable only when a change callback is
 * given.
 */
package app.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme.LocalExtendedColors
import app.theme.ExtendedColors

/**
 * Check icon that toggles [checked] on click when [onCheckedChange] is given.
 * An unchecked icon is tinted with the theme's secondary content color.
 */
@Composable
fun IconToggleButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    highlighted: Boolean = false
) {
    Box(
        modifier = if (onCheckedChange != null) {
            // Reports the inverse of checked without changing it, so the caller must pass the new
            // value back before the icon updates.
            modifier.clickable { onCheckedChange(!checked) }
        } else {
            modifier
        }
    ) {
        // Picks the checked drawable first, and highlighted takes priority over the dark or light
        // theme choice.
        var iconRes = if (highlighted) {
            2131231097
        } else {
            // Throws if no ExtendedColors instance is provided.
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            if (colors.isDark) 2131231098 else 2131231096
        }
        // Unchecked overrides every earlier choice. For example, highlighted=true with
        // checked=false still shows the unchecked drawable, which is tinted below.
        if (!checked) {
            iconRes = 2131231099
        }
        val colorFilter = if (!checked) {
            MaterialTheme.colorScheme
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            ColorFilter.tint(colors.secondaryContent)
        } else {
            null
        }
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            colorFilter = colorFilter
        )
    }
}
