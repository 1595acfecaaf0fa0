package app.ui.status2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors

/**
 * The status header's background picture, dark or light after the theme's palette; a series card
 * slot with no series (an empty card) shows it.
 */
@Composable
fun themedIcon(modifier: Modifier = Modifier) {
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException(
            "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Box(modifier.clipToBounds()) {
        Image(
            painter = painterResource(if (colors.isDark) 2131230905 else 2131230904),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }
}
