package app.consent

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.dialog.YogaColors
import app.theme.LocalExtendedColors

/**
 * Stateless composable that shows a header string in the theme's header color. It is shared
 * through a single instance.
 */
object HeaderText {
    @Composable
    fun Content() {
        val key = stringResource(2131887650)
        val colorsValue = LocalExtendedColors.current
        // A value that is not a YogaColors counts as missing.
        val colors = colorsValue as? YogaColors
        // Without extended colors from the theme there is no header color, so composition
        // fails with an explicit message.
            ?: throw IllegalStateException("No instance of " + YogaColors::class.qualifiedName +
                    " provided. Check your ExtendedMaterialTheme declaration")
        Text(key, color = colors.textMain)
    }
}
