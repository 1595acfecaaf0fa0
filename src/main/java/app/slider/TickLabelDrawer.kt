/*
 * Draws the picker frame. It shifts the canvas down by the renderer's top padding, draws each tick
 * label and then the selected label's text, and undoes the shift at the end.
 */
package app.slider

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.graphics.withSave

internal class TickLabelDrawer(
    private val renderer: PickerTextLayout,
    private val tickLabels: State<List<PickerTextLayout.ValuePickerItemDrawInfo>>,
    private val currentLabel: State<PickerTextLayout.PostfixDrawInfo?>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas
        val topPadding = renderer.topPadding
        scope.drawContext.transform.translate(0f, topPadding)
        try {
            for (tick in tickLabels.value) {
                // withSave restores the canvas after each tick, so a transform made while drawing
                // one tick does not carry over to the next.
                canvas.nativeCanvas.withSave { TextDrawer(tick)(this) }
            }
            currentLabel.value?.let {
                canvas.nativeCanvas.drawText(it.text, it.offset.x, it.offset.y, it.paint)
            }
        } finally {
            scope.drawContext.transform.translate(0f, -topPadding)
        }
    }
}
