/*
 * Draws the small round back button for the music settings screen inside an animated visibility
 * slot. It builds the button modifier, loads the icon resource and reads theme colors from
 * composition locals. It then hands these, with the onBack action, to a themed icon button.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.foundation.layout.b_2
import androidx.compose.animation.AnimatedVisibilityScope
import app.button.ButtonRoundColors
import app.button.ButtonRoundSize
import app.button.ThemedIconButton
import app.dialog.YogaColors
import functions.ComposeSlotTriple
import app.graphics.geometry.ColorValue
import app.modifier.EmptyModifier
import app.resources.painterResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.theme.LocalYogaColors
import app.tutorial.Screen
import androidx.compose.material3.ColorScheme
import app.ui4.LocalContentColor
import app.ui6.applyIf
import util.functions.ChannelScope

internal class MusicSettingsContent(
    private val settings: ChannelScope, private val onBack: () -> Unit
) : ComposeSlotTriple {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val animatedVisibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // The padded modifier then passes through applyIf with the settings scope, the
        // MusicSettings screen, true and 0.
        val applyIf = b_2.r(EmptyModifier, 0.0F, 0.0F, 16.0F, 0.0F, 11)
            .applyIf(settings, Screen.MusicSettings, true, 0)
        val icon = painterResource(2131231205, composer, 0)
        // The button background is the default color at 30 percent alpha, and the icon tint is the
        // theme's accentWhite color.
        val backgroundColor = ColorValue.copyWithAlpha(ColorValue.Default, 0.3F)
        val composerImpl = composer as ComposerImpl
        composerImpl.consume(LocalContentColor.local) as ColorScheme
        // A missing or wrongly typed YogaColors provider fails fast with an exception that names
        // the expected theme declaration.
        val colors = composerImpl.consume(LocalYogaColors.local) as? YogaColors
            ?: throw IllegalStateException(
                "No instance of ${YogaColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        ThemedIconButton(
            icon,
            onBack,
            applyIf,
            ButtonRoundSize.Small,
            ButtonRoundColors(backgroundColor, colors.accentWhite),
            false,
            false,
            composerImpl,
            0,
            96,
        )
        return Unit
    }
}
