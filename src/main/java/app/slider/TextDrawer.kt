/*
 * Draws one picker item: moves to its clip offset, clips, scales around a pivot, then paints the
 * text once or in two clipped colour passes.
 */
package app.slider

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.graphics.withSave

internal class TextDrawer(
    private val info: PickerTextLayout.ValuePickerItemDrawInfo,
) : (Canvas) -> Unit {

    companion object {

        @JvmStatic
        fun drawText(canvas: Canvas, info: PickerTextLayout.ValuePickerItemDrawInfo, paint: Paint) = with(info) {
            canvas.drawText(text, offset.x, offset.y, paint)
        }
    }

    override fun invoke(target: Canvas): Unit = with(info) {
        // Translating first puts clipRect and the later scale in item-local coordinates.
        target.translate(clipRectOffset.x, clipRectOffset.y)
        target.clipRect(clipRect)
        val scale = scale
        target.scale(scale.sx, scale.sy, scale.px, scale.py)

        when (textDrawInfo) {
            is SingleTextDrawInfo -> {
                drawText(target, info, textDrawInfo.paint)
            }

            is SplitColorTextDrawInfo -> {
                /* Draw the part of the text inside the top clip rect. */
                target.withSave { TextClipPass(info, target)(this) }

                /* Draw the part of the text inside the bottom clip rect. */
                target.withSave { TextClipSecondPass(info, target)(this) }
            }
        }
    }
}
