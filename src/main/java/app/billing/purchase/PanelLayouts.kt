/*
 * Draws two small pieces of the paywall panels: a Material button whose label is a separately
 * built ButtonContent, and a centred caption line. When no style is passed, both read their text
 * styling from composition locals.
 */
package app.billing.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.onboarding9.LocalOnBoardingTypography

/** The paywall panels' pieces that ButtonLambda, TextContent and SectionContentLambda draw. */
object PanelLayouts {

    /** A button whose label is [ButtonContent]: [text] in [color], [maxLines], [style] forced SemiBold, padded by [contentPadding]. */
    @Composable
    fun renderClickableLabel(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        text: String,
        colors: ButtonColors = ButtonDefaults.buttonColors(),
        enabled: Boolean = true,
        style: TextStyle = LocalTextStyle.current,
        color: Color = Color.Unspecified,
        maxLines: Int = Int.MAX_VALUE,
        contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
        shape: Shape = ButtonDefaults.shape,
    ) {
        // The label gets the padding and text settings, so every call draws the same label layout
        // whatever the button's colours or shape.
        val label = ButtonContent(contentPadding, style, text, color, maxLines)
        // The Button's own padding is zeroed because the label already pads by contentPadding;
        // keeping both would pad twice. The label runs with the button's RowScope as receiver.
        Button(onClick, modifier, enabled, shape, colors, contentPadding = PaddingValues()) { label(this) }
    }

    /** A centred caption line. */
    @Composable
    fun renderCaption(text: String, modifier: Modifier?) {
        // A null modifier falls back to the empty Modifier.
        Text(text, modifier ?: Modifier, textAlign = TextAlign.Center, style = LocalOnBoardingTypography.current.caption1)
    }
}
