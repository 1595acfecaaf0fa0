/*
 * Lets the user swipe a snackbar upward to dismiss it. Taps go to the gesture detector first.
 * Drags move the view and fade it. On release, the view is either animated away and the snackbar
 * dismissed, or animated back into place.
 */
package app.ui7

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui6.ViewAnimator
import com.google.android.material.snackbar.Snackbar
import kotlin.jvm.internal.Ref

class DismissTouchListener constructor(
        private val detector: GestureDetector, private val pointY: Ref.FloatRef,
        private val snackbar: Snackbar
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (detector.onTouchEvent(event)) return true

        val request = v
        val translationY = request.translationY
        val height = request.height
        val lp = request.layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = lp?.topMargin ?: 0
        // This is the negative distance the view must travel upward to clear its own height plus
        // its top margin. For example, height 100 and margin 20 give -120, so translationY -60
        // gives a fraction of 0.5.
        val fullHeight = -(height + topMargin).toFloat()
        // share of the view already dragged upwards
        val fraction = translationY / fullHeight

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pointY.element = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Once the view has been dragged past a quarter of that distance, the snackbar is
                // dismissed when the animation completes; otherwise the view is animated back.
                if (fraction > 0.25) {
                    ViewAnimator.animate(request, false,
                            { snackbar.dismiss() })
                } else {
                    ViewAnimator.animate(request, true, null)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val firstY = pointY.element
                val newY = event.rawY
                // Only upward movement from the ACTION_DOWN point is applied; a downward drag
                // leaves the view where it is.
                if (newY < firstY) {
                    request.translationY = (newY - firstY)
                    request.alpha = 1 - fraction
                }
            }
        }
        return true
    }
}
