package views

import android.view.View
import androidx.core.view.ViewCompat

/** A view's depth on the z axis (elevation plus translation), as ViewCompat reads it. */
object ViewDepth {
    @JvmStatic
    fun getZ(view: View): Float = ViewCompat.getZ(view)
}
