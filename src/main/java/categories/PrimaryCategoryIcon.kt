/*
 * Provides one shared row-scoped composable that draws the forward-arrow drawable as a 24dp icon
 * with 4dp end padding, tinted with accentSecondary from the extended palette.
 */
package categories

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.YogaColors
import app.theme.LocalExtendedColors

internal object PrimaryCategoryIcon {

    /**
     * The icon has no content description, so it is treated as decorative; it throws
     * IllegalStateException during composition if LocalExtendedColors.current is not a YogaColors
     * instance.
     */
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp).size(24.dp),
            // The extended palette must be provided by ExtendedMaterialTheme
            tint = (LocalExtendedColors.current as? YogaColors
                ?: throw IllegalStateException(
                    "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )).accentSecondary
        )
    }
}
