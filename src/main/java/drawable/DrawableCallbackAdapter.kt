/*
 * Routes a Drawable's invalidate and schedule callbacks according to kind. For IN_FEEDBACK_LINK_A,
 * each call goes to the target's own invalidateSelf, scheduleSelf or unscheduleSelf. For any other
 * kind, target is cast to AnimatedDrawableState: invalidation updates its counter and size, and
 * runnables are posted to or removed from the shared DrawableTimer handler. A target whose type
 * does not match kind throws ClassCastException.
 */
package drawable

import android.graphics.drawable.Drawable
import drawablestate.AnimatedDrawableState
import drawablestate.DrawableTimer
import geometry.Size2

/**
 * Drawable 콜백을 [kind] 에 따라 [target] 으로 전달하는 구현체.
 *
 * @property target 상위 객체
 * @property kind target 의 타입
 */
class DrawableCallbackAdapter(val target: Any, val kind: Int) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) =
        when (kind) {
            IN_FEEDBACK_LINK_A -> (target as FeedbackLinkA).invalidateSelf()

            else -> (target as AnimatedDrawableState).run {
                // Incrementing counter on every invalidation gives observers a changed value even
                // when the intrinsic size stays the same.
                counter.value = counter.value + 1
                size.value = Size2(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
            }
        }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, time: Long) {
        when (kind) {
            IN_FEEDBACK_LINK_A -> (target as FeedbackLinkA).scheduleSelf(what, time)

            else -> DrawableTimer.handler.value.postAtTime(what, time)
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) =
        when (kind) {
            IN_FEEDBACK_LINK_A -> (target as FeedbackLinkA).unscheduleSelf(what)

            else -> DrawableTimer.handler.value.removeCallbacks(what)
        }

    companion object {
        const val IN_FEEDBACK_LINK_A = 0
    }
}
