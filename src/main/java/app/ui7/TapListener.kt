/*
 * Runs the optional callback on a confirmed single tap, then returns SimpleOnGestureListener's
 * default result, which is false.
 */
package app.ui7

import android.view.GestureDetector
import android.view.MotionEvent

class TapListener(private val onSingleTap: (() -> Unit)?) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (onSingleTap != null) onSingleTap()
        return super.onSingleTapConfirmed(e)
    }
}
