/*
 * Renders one of two fixed text items for a lazy list, and callers share them through the
 * companion's two instances. Both branches read their text through ComposeStrings.string and take
 * colors from LocalExtendedColors, which must be an ExtendedColors instance, or an
 * IllegalStateException is thrown. The title uses displayLarge in bold with the primary text
 * color; the message uses bodyLarge in medium weight with the secondary text color.
 */
package app.activity2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalYogaPaddings
import app.ui.theme.bold
import app.ui.theme.medium
import app.theme.LocalExtendedColors
import app.ui.strings.ComposeStrings
import app.ui.strings.string
import app.theme.ExtendedColors
import androidx.compose.material3.HorizontalDivider

/**
 * Lazy list item content. Variant 0 shows a section title followed by a divider,
 * any other variant shows a full-width centered message.
 */
class LabelItemContent(private val variant: Int) : @Composable (LazyItemScope) -> Unit {
    /**
     * Provides the composable content for an item.
     *
     * @param item The LazyItemScope for the item.
     */
    @Composable
    override fun invoke(item: LazyItemScope) {
        // primary passes 0 and secondary passes 1; any other instance built with a non-zero value
        // renders like secondary.
        if (variant == 0) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // The padding is applied to the Text rather than the Column, so the divider below
                // spans the full width without the horizontal inset.
                val titleModifier = Modifier.padding(
                    start = LocalYogaPaddings.current.horizontal,
                    top = 16.dp,
                    end = LocalYogaPaddings.current.horizontal,
                    bottom = 8.dp
                )
                val title = ComposeStrings.string(2131887082)
                val titleStyle = MaterialTheme.typography.displayLarge.bold()
                val colors = LocalExtendedColors.current as? ExtendedColors
                    ?: throw IllegalStateException(
                        "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    text = title,
                    modifier = titleModifier,
                    color = colors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = titleStyle
                )
                // No arguments are passed, so thickness and color are the Material3 defaults.
                HorizontalDivider()
            }
        } else {
            val message = ComposeStrings.string(2131886852)
            val messageStyle = MaterialTheme.typography.bodyLarge.medium()
            val colors = LocalExtendedColors.current as? ExtendedColors
                ?: throw IllegalStateException(
                    "No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // fillMaxWidth lets TextAlign.Center center the message across the whole item; without
            // it the Text would only be as wide as its content, and centering would apply inside
            // that width.
            val messageModifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalYogaPaddings.current.horizontal, vertical = 24.dp)
            Text(
                text = message,
                modifier = messageModifier,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                style = messageStyle
            )
        }
    }

    /**
     * Shared instances for both variants.
     */
    companion object {
        /**
         * Title with divider.
         */
        val primary = LabelItemContent(0)

        /**
         * Centered message.
         */
        val secondary = LabelItemContent(1)
    }
}
