/*
 * Wraps a clickable labelled button as a parameterless composable lambda: each captured argument
 * is kept as a field and handed unchanged, in the same order, to PanelLayouts.renderClickableLabel
 * when the lambda is invoked, so the button can be built once and composed later.
 */
package app.billing.purchase

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

private class ButtonLambda(
    private val onClick: () -> Unit, private val modifier: Modifier,
    private val text: String, private val colors: ButtonColors,
    private val enabled: Boolean, private val textStyle: TextStyle,
    private val color: Color, private val maxLines: Int,
    private val contentPadding: PaddingValues, private val shape: Shape
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PanelLayouts.renderClickableLabel(
            onClick, modifier, text, colors, enabled, textStyle,
            color, maxLines, contentPadding, shape
        )
    }
}
