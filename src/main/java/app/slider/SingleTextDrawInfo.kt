/*
 * Holds one paint for drawing an item's text in a single color.
 */
package app.slider

import android.graphics.Paint

internal data class SingleTextDrawInfo(val paint: Paint) : TextDrawInfo {
    override fun toString(): String = "SingleText(paint=$paint)"
}
