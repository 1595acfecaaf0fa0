/*
 * Renders a scrollable debug page of the onboarding theme. Each typography style is shown as its
 * own name drawn in that style, then each colour as a 32 dp swatch beside its name. Both come from
 * LocalOnBoardingColors and LocalOnBoardingTypography, so the page shows whatever values the
 * enclosing composition provides. Only the content lambda is public; the private Previews
 * composable builds the page.
 */
package app.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding9.LocalOnBoardingColors
import app.onboarding9.LocalOnBoardingTypography

/**
 * The onboarding design preview (debug OnBoardingDesignPreviewActivity): every text style and colour
 * of the onboarding theme that ThemedContent provides, each under its name.
 */
object DesignPreviews {

    /**
     * Exposing a composable lambda lets callers set it as content even though Previews is private.
     */
    val content: @Composable () -> Unit = { Previews() }

    @Composable
    private fun Previews() {
        // Both are read with `.current` at composition, so the page reflects the theme in effect
        // where the lambda is placed.
        val colors = LocalOnBoardingColors.current
        val typography = LocalOnBoardingTypography.current
        // The background comes before verticalScroll, so it fills the screen and stays still. The
        // padding comes after it, so the 16 dp inset scrolls with the content.
        Column(
            Modifier.fillMaxSize().background(colors.backgroundMain).verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
            Text("Typography", style = typography.h2)
            // Each name is drawn in the style it names, with 4 dp above and below, so a style's
            // size and weight can be compared directly.
            listOf(
                "h0" to typography.h0, "h1" to typography.h1, "h2" to typography.h2, "h3" to typography.h3,
                "body1" to typography.body1, "body2" to typography.body2, "body3" to typography.body3,
                "caption1" to typography.caption1, "caption2" to typography.caption2,
                "button" to typography.button, "special" to typography.special, "number" to typography.number,
            ).forEach { (name, style) -> Text(name, style = style, modifier = Modifier.padding(vertical = 4.dp)) }
            Spacer(Modifier.size(16.dp))
            // The colours heading reuses h2, the same as the typography heading.
            Text("Colors", style = typography.h2)
            listOf(
                "accentPrimary" to colors.accentPrimary, "accentError" to colors.accentError,
                "accentSuccess" to colors.accentSuccess, "backgroundMain" to colors.backgroundMain,
                "backgroundOption" to colors.backgroundOption, "backgroundOptionSelected" to colors.backgroundOptionSelected,
                "backgroundProduct" to colors.backgroundProduct, "backgroundProductSelected" to colors.backgroundProductSelected,
                "textMainWhite" to colors.textMainWhite, "textMainBlack" to colors.textMainBlack,
                "textGrayDark" to colors.textGrayDark, "textGrayLight" to colors.textGrayLight, "gradient" to colors.gradient,
            ).forEach { (name, color) ->
                Row(Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The swatch is a fixed 32 dp square filled with the colour. The Row centres
                    // it vertically against the name.
                    Box(Modifier.size(32.dp).background(color))
                    Spacer(Modifier.width(12.dp))
                    // Every name uses body2, so only the swatch shows the colour.
                    Text(name, style = typography.body2)
                }
            }
        }
    }
}
