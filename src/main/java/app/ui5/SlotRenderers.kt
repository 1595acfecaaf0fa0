/*
 * Holds composable slot lambdas as values of a singleton object, so each lambda is built once and
 * can be passed to Button or AnimatedVisibility content parameters by reference. Each value only
 * calls one private composable in this file. Those composables draw a text label, a visibility
 * overlay, a small translucent dot, or a full-size translucent backdrop with a loading spinner
 * that reads ExtendedColors.
 */
package app.ui5

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.VisibilityOverlay
import app.components.loading.LoadingSpinner
import app.effects.TextStyles
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors

// Shared slot contents for buttons and visibility animations
object SlotRenderers {
    /**
     * RowScope receiver, so this can be a Button content slot, as showLabelButton uses it.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = { ButtonLabel() }
    /**
     * The next three values use an AnimatedVisibilityScope receiver, for use as AnimatedVisibility
     * content.
     */
    val alphaVisibility: @Composable AnimatedVisibilityScope.() -> Unit = { AlphaVisibility() }
    val animatedVisibility: @Composable AnimatedVisibilityScope.() -> Unit = { AnimatedVisibilityContent() }
    val alphaBackground: @Composable AnimatedVisibilityScope.() -> Unit = { AlphaBackground() }
}

@Composable
private fun ButtonLabel() {
    Text(
        text = stringResource(2131886148),
        style = TextStyles.withFontStyleBold(MaterialTheme.typography.i)
    )
}

@Composable
private fun AlphaVisibility() {
    VisibilityOverlay(null)
}

@Composable
private fun AnimatedVisibilityContent() {
    // Padding comes before size, so the 8dp side gaps stay uncoloured. Clip comes before
    // background, so the fill is a 6dp circle.
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .size(6.dp)
            .clip(CircleShape)
            .background(Color.f.copy(alpha = 0.5f))
    )
}

@Composable
private fun AlphaBackground() {
    // fillMaxSize covers the whole parent with the translucent fill, and the spinner is placed
    // inside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.c.copy(alpha = 0.4f)),
        contentAlignment = k0.b_2.f
    ) {
        // Throws IllegalStateException when no ExtendedColors is provided, the same as the lookups
        // in PlaybackControls.
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        LoadingSpinner(color = extendedColors.accentColor)
    }
}
