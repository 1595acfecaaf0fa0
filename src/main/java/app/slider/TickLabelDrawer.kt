package app.slider

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import app.ui.drawText

internal class TickLabelDrawer(
    private val renderer: PickerRenderer,
    private val tickLabels: State<List<PickerRenderer.TextDrawInfo>>,
    private val currentLabel: State<PickerRenderer.PostfixDrawInfo?>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas
        val topPadding = renderer.topPadding
        // Labels are laid out from the top padding down.
        scope.drawContext.transform.translate(0f, topPadding)
        try {
            for (tick in tickLabels.value) {
                drawText(canvas.nativeCanvas) { nativeCanvas -> tick.draw(nativeCanvas) }
            }
            currentLabel.value?.let {
                canvas.nativeCanvas.drawText(it.text, it.offset.x, it.offset.y, it.paint)
            }
        } finally {
            // Undoes the shift even if drawing throws, so later drawing is not offset.
            scope.drawContext.transform.translate(0f, -topPadding)
        }
    }
}
