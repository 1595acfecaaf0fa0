package app.ui6

import android.view.View
import android.view.ViewGroup

/** Slides a dragged view back into place (show = true) or off the top edge, then runs onEnd. */
object ViewAnimator {
    @JvmStatic
    fun animate(view: View, show: Boolean, onEnd: (() -> Unit)?) {
        val topMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val target = if (show) 0f else -(view.height + topMargin).toFloat()
        view.animate().translationY(target).withEndAction { onEnd?.invoke() }.start()
    }
}
