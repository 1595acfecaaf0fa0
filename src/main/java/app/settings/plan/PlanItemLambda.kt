/*
 * Holds prebuilt composable lambdas as fields of a singleton object, so callers can pass the same
 * lambda instances as content slots. Two are LazyItemScope item bodies that each render one text
 * heading with the accented bodyLarge style and the theme's main text color. Three are
 * AnimatedVisibilityScope bodies that draw a DefaultIcon with a resource title and a formatted
 * message, 32 dp above whatever follows. Each lambda that reads colors needs LocalExtendedColors
 * to hold a YogaColors and throws IllegalStateException otherwise.
 */
package app.settings.plan

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.DefaultIcon
import app.dialog.YogaColors
import app.ui.theme.semiBold as accentStyle
import app.theme.LocalExtendedColors
import app.ui.strings.UiText
import app.ui.strings.formattedResource
import app.ui.strings.resource
import app.ui.strings.stringResource

object PlanItemLambda {

    @JvmField
    val TITLE_ITEM: @Composable LazyItemScope.() -> Unit = {
        val text = UiText.stringResource(2131886363)
        val style = MaterialTheme.typography.bodyLarge.accentStyle()
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 10.dp),
            color = colors.textMain,
            style = style
        )
    }

    /**
     * Same padding, style and color as TITLE_ITEM; only the string resource differs.
     */
    @JvmField
    val SUBTITLE_ITEM: @Composable LazyItemScope.() -> Unit = {
        val text = UiText.stringResource(2131886331)
        val style = MaterialTheme.typography.bodyLarge.accentStyle()
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 10.dp),
            color = colors.textMain,
            style = style
        )
    }

    /**
     * The only icon item that passes a color, colors.accentWhite, as DefaultIcon's fourth
     * argument, so it is also the only one that fails when the theme lacks YogaColors.
     */
    @JvmField
    val ICON_ITEM: @Composable AnimatedVisibilityScope.() -> Unit = {
        val modifier = Modifier.padding(bottom = 32.dp)
        val title = UiText.resource(2131887436)
        val message = formattedResource(2131887435)
        val colors = LocalExtendedColors.current as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        DefaultIcon(title, message, modifier, colors.accentWhite)
    }

    /**
     * Passes no color, so it never reads LocalExtendedColors and DefaultIcon uses whatever it does
     * when no color is given.
     */
    @JvmField
    val ICON_LABEL_ITEM: @Composable AnimatedVisibilityScope.() -> Unit = {
        val modifier = Modifier.padding(bottom = 32.dp)
        DefaultIcon(UiText.resource(2131887447), formattedResource(2131887446), modifier)
    }

    /**
     * Same shape as ICON_LABEL_ITEM with a different title and message pair.
     */
    @JvmField
    val BADGE_ITEM: @Composable AnimatedVisibilityScope.() -> Unit = {
        val modifier = Modifier.padding(bottom = 32.dp)
        DefaultIcon(UiText.resource(2131887460), formattedResource(2131887459), modifier)
    }
}
