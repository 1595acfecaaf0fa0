/*
 * Draws a button label as a composable lambda over a row scope: the stored label goes to
 * TextComponent with the given padding, color and line limit, centered, in the stored style with
 * its weight forced to semibold.
 */
package app.billing.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui4.TextComponent

internal class ButtonContent(val contentPadding: PaddingValues, val textStyle: TextStyle, val label: String, val color: Color, val maxLines: Int) : @Composable (RowScope) -> Unit {
        @Composable
        override fun invoke(scope: RowScope) {
            val m = Modifier.padding(contentPadding)
            // copy keeps every other style attribute and replaces only the weight, so callers may
            // pass a regular style.
            val t = textStyle.copy(fontWeight = FontWeight.SemiBold)
            val c = TextAlign.Center
            TextComponent(label, m, color, textAlign = c, maxLines = maxLines, style = t)
        }
    }
