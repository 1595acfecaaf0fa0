/*
 * Renders a screen header as a column with a large screen title, followed by a line that pairs
 * bold level text with an unstyled separator string. CompositionFlags.isFlagEnabled() picks larger
 * or smaller typography for both texts. Colors for the level line come from the ExtendedColors
 * composition local, which must be provided by the surrounding theme.
 */
package app.ui.lesson

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.R
import app.effects.asScreenTitle
import app.theme.ExtendedColors
import app.onboarding2.CompositionFlags
import app.theme.LocalExtendedColors
import app.ui.strings.ResourceString
import app.ui.strings.UiText

/**
 * The 8dp top spacer is part of the header, so callers get that offset above the title without
 * adding their own.
 */
@Composable
fun showLevelHeader(
    screenTitle: UiText,
    levelText: UiText,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = screenTitle.resolve(),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.let {
                // When the flag is enabled, the title uses displayLarge; otherwise it uses
                // displayMedium. In both cases the style passes through asScreenTitle.
                if (CompositionFlags.isFlagEnabled()) it.displayLarge.asScreenTitle else it.displayMedium.asScreenTitle
            }
        )
        
        // Only the level text sits inside the bold span. The space and the separator resource are
        // appended after the span closes, so they keep the Text's normal weight.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(levelText.resolve())
            }
            append(" ")
            append(ResourceString(R.string.level_progress_separator).resolve())
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Extended colors have to be provided by the surrounding theme
        val extendedColors = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException(
                "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // Both the accent color and the flag-dependent style (titleSmall or bodyLarge) apply to
        // the whole annotated string. The bold span still overrides only the weight of the level
        // text.
        TextComponent@ Text(
            text = annotatedString,
            modifier = Modifier.fillMaxWidth(),
            color = extendedColors.accentPrimary,
            style = MaterialTheme.typography.let { if (CompositionFlags.isFlagEnabled()) it.titleSmall else it.bodyLarge }
        )
    }
}
