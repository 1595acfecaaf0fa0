/*
 * Second split-colour pass: clips target to the bottom rect and draws the item text with the
 * bottom paint onto canvas.
 */
package app.slider

import android.graphics.Canvas

internal class TextClipSecondPass(
    private val info: PickerTextLayout.ValuePickerItemDrawInfo,
    private val canvas: Canvas,
) : (Canvas) -> Unit {

    override fun invoke(target: Canvas) = with(info) {
        val split = textDrawInfo as SplitColorTextDrawInfo
        target.clipRect(split.bottomTextClipRect)
        TextDrawer.drawText(canvas, info, split.bottomPaint)
    }
}
