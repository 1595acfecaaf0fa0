package app.ui8

import android.content.Context
import android.os.Build
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui6.ComposeUiUtils
import app.ui6.ImageUtils
import app.common.errorHandler
import app.ui7.DismissTouchListener
import app.ui7.SnackbarCallback
import app.ui7.SuccessViewFactory
import app.ui7.TapListener
import com.google.android.material.snackbar.SnackbarContentLayout
import kotlin.coroutines.coroutineContext
import O1.H0_2
import O1.O_2

class SuccessSnackbarPresenter(
    private val context: Context
) : Rj.k_2<Unit> {
    override suspend fun a(value: Unit) {
        ImageUtils.ensureActive(coroutineContext)

        // The theme attribute is used when it resolves; otherwise the fixed color resource is
        // used.
        val successBgColor = ComposeUiUtils.resolveThemeInt(context, R.attr.img_opfs_uri_key)
            ?: context.getColor(R.color.deprecation_warning_box_bg)
        val successTextColor = ComposeUiUtils.resolveThemeInt(context, R.attr.img_opfs_hash_key)
            ?: context.getColor(R.color.deprecation_warning_yellow)

        val successView = SuccessViewFactory(
            context,
            successTextColor,
            successBgColor
        )

        // If the activity cannot be found, the error goes to errorHandler when it is set, and no
        // snackbar is shown.
        val view = try {
            ComposeUiUtils.findActivity(context).findViewById<View>(android.R.id.content)
        } catch (e: Exception) {
            errorHandler?.invoke(e)
            return
        }

        if (view != null) {
            // Walk up the hierarchy looking for a CoordinatorLayout or the content FrameLayout
            var target: View? = view
            var parentView: ViewGroup? = null
            // Stops at the first CoordinatorLayout. A FrameLayout is remembered but the walk goes
            // on upward unless its id is 16908290. Reaching the root leaves the last FrameLayout
            // seen.
            while (true) {
                if (target is CoordinatorLayout) {
                    parentView = target
                } else {
                    var hit = false
                    if (target is FrameLayout) {
                        if (target.getId() == 16908290) {
                            hit = true
                        }
                        parentView = target
                    }
                    if (!hit) {
                        target = if (target != null) {
                            val parent = target.getParent()
                            parent as? View
                        } else {
                            null
                        }
                        if (target != null) continue
                    }
                }
                break
            }
            // Without a CoordinatorLayout or FrameLayout ancestor there is nowhere to attach the
            // snackbar.
            if (parentView == null) {
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }
            val ctx = parentView.getContext()
            val inflater = LayoutInflater.from(ctx)
            val attrs = X6.m_2.C
            // The TypedArray is recycled once both ids are read. The first layout is chosen only
            // when both attributes resolve.
            val typedArray = ctx.obtainStyledAttributes(attrs)
            val id1 = typedArray.getResourceId(0, -1)
            val id2 = typedArray.getResourceId(1, -1)
            typedArray.recycle()
            val resource = if (id1 != -1 && id2 != -1) 2131558500 else 2131558436
            val layout = inflater.inflate(resource, parentView, false) as SnackbarContentLayout

            val snackbar = X6.m_2(ctx, parentView, layout, layout)
            val contentLayout = snackbar.i.getChildAt(0) as SnackbarContentLayout
            contentLayout.messageView.setText("")
            snackbar.k = 0
            snackbar.i.setAnimationMode(1)

            val swipeCallback = SnackbarCallback(snackbar, null)
            // The callback list is created on first use.
            if (snackbar.s == null) {
                snackbar.s = ArrayList()
            }
            snackbar.s.add(swipeCallback)

            val snackbarLayout = snackbar.i
            val lp = snackbarLayout.getLayoutParams()
            // The snackbar layout must carry FrameLayout.LayoutParams. A null value throws here
            // before the cast.
            if (lp == null) {
                throw NullPointerException("null cannot be cast to non-null type android.widget.FrameLayout.LayoutParams")
            } else {
                val frameLp = lp as FrameLayout.LayoutParams
                frameLp.gravity = 49
                frameLp.setMargins(0, 0, 0, 0)
                snackbarLayout.setLayoutParams(frameLp)
                // The default background and children are cleared so that only the success view is
                // drawn.
                snackbarLayout.setBackground(null)
                snackbarLayout.removeAllViews()
                snackbarLayout.addView(successView.invoke() as View)

                val slCallback = G.i_2(snackbarLayout, 4)
                val gbCallback = i0.i_2(slCallback)
                O_2.u(snackbarLayout, gbCallback)
                // This runs after the inset listener is set, so the listener receives the current
                // insets.
                snackbarLayout.requestApplyInsets()

                val startY = zj.H_2()
                val gestureDetector = GestureDetector(snackbarLayout.getContext(), TapListener(null))
                val touchListener = DismissTouchListener(gestureDetector, startY, snackbar)
                snackbarLayout.setOnTouchListener(touchListener)

                val instance = com.google.firebase.messaging.y_2.j()
                var duration = snackbar.k
                // A value of -2 is kept as it is. Other values are passed through H0_2.c only
                // above API 28.
                if (duration == -2) {
                    duration = -2
                } else if (Build.VERSION.SDK_INT > 28) {
                    duration = H0_2.c(snackbar.B, duration)
                }

                val managerCallback = snackbar.u
                val lock = instance.a
                val mLock = lock
                // Everything under instance.a happens while holding that lock. An already-current
                // callback gets the new duration, its pending messages are dropped, and it is
                // rescheduled. Otherwise the pending record is created or updated, and t() runs
                // only when no current record blocks it.
                synchronized(mLock) {
                    if (instance.m(managerCallback)) {
                        val rec = instance.c as X6.n_2
                        rec.b = duration
                        (instance.b as Handler).removeCallbacksAndMessages(rec)
                        instance.r(instance.c as X6.n_2)
                        return
                    } else {
                        val pending = instance.d as X6.n_2?
                        if (pending != null && pending.a.get() === managerCallback) {
                            (instance.d as X6.n_2).b = duration
                        } else {
                            instance.d = X6.n_2(duration, managerCallback)
                        }
                        val current = instance.c as X6.n_2?
                        if (current != null && instance.c(current, 4)) {
                            return
                        } else {
                            instance.c = null
                            instance.t()
                            return
                        }
                    }
                }
            }
        } else {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }
    }
}
