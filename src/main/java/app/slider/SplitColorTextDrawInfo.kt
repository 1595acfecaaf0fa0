/*
 * Describes text drawn in two passes, each clipped to its own rectangle with its own paint, so an
 * item crossing a band edge changes color there.
 */
package app.slider

import android.graphics.Paint
import android.graphics.RectF

internal data class SplitColorTextDrawInfo(
    val topTextClipRect: RectF,
    val topPaint: Paint,
    val bottomTextClipRect: RectF,
    val bottomPaint: Paint,
) : TextDrawInfo {
    override fun toString(): String =
        "SplitColorText(topTextClipRect=$topTextClipRect, topPaint=$topPaint, " +
            "bottomTextClipRect=$bottomTextClipRect, bottomPaint=$bottomPaint)"
}
