/*
 * First of two split-colour passes: clips target to the top rect and draws the item text with the
 * top paint.
 */
package app.slider

import android.graphics.Canvas

internal class TextClipPass(
    private val info: PickerTextLayout.ValuePickerItemDrawInfo,
    private val canvas: Canvas,
) : (Canvas) -> Unit {

    override fun invoke(target: Canvas) = with(info) {
        val split = textDrawInfo as SplitColorTextDrawInfo
        target.clipRect(split.topTextClipRect)
        TextDrawer.drawText(canvas, info, split.topPaint)
    }
}
