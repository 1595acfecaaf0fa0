package ui.ripple

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import androidx.compose.ui.graphics.Color

/**
 * A bounded ripple gets a white mask layer; an unbounded one gets no mask.
 */
internal class BoundedRippleDrawable(private val bounded: Boolean) : RippleDrawable(
    ColorStateList.valueOf(android.graphics.Color.BLACK),
    null,
    if (bounded) ColorDrawable(android.graphics.Color.WHITE) else null
) {

    var radius: Int? = null
    var color: Color? = null
    private var projected: Boolean = false
    /**
     * If this drawable is unbounded, it reports itself as projected while the dirty bounds
     * are being computed.
     */
    override fun getDirtyBounds(): Rect {
        // projected is true only for the duration of super.getDirtyBounds, so every other
        // isProjected call sees false.
        if (!bounded) {
            projected = true
        }
        val dirtyBounds = super.getDirtyBounds()
        projected = false
        return dirtyBounds
    }

    /**
     * True only while the dirty bounds of an unbounded ripple are being computed.
     */
    override fun isProjected(): Boolean {
        return projected
    }

    companion object
}
