package app.ui8

import android.content.Context
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.R
import app.ui6.ImageUtils
import app.ui6.findActivity
import app.ui6.resolveThemeInt
import app.common.errorHandler
import app.ui7.DismissTouchListener
import app.ui7.SnackbarCallback
import app.ui7.SuccessViewFactory
import app.ui7.TapListener
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SuccessSnackbarPresenter(
    private val context: Context
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        ImageUtils.ensureActive(coroutineContext)

        // The theme attribute is used when it resolves; otherwise the fixed color resource is
        // used.
        val successBgColor = context.resolveThemeInt(R.attr.img_opfs_uri_key)
            ?: context.getColor(R.color.deprecation_warning_box_bg)
        val successTextColor = context.resolveThemeInt(R.attr.img_opfs_hash_key)
            ?: context.getColor(R.color.deprecation_warning_yellow)

        val successView = SuccessViewFactory(
            context,
            successTextColor,
            successBgColor
        )

        // If the activity cannot be found, the error goes to errorHandler when it is set, and no
        // snackbar is shown.
        val view = try {
            context.findActivity().findViewById<View>(android.R.id.content)
        } catch (e: Exception) {
            errorHandler?.invoke(e)
            return
        }

        // Snackbar.make walks up from the view to the first CoordinatorLayout, or to the content
        // FrameLayout (id 16908290), remembering the last FrameLayout seen; without one it throws
        // IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.").
        // Duration 0 is LENGTH_LONG.
        if (view == null) {
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }
        val snackbar = Snackbar.make(view, "", 0)
        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE

        val swipeCallback = SnackbarCallback(snackbar, null)
        snackbar.addCallback(swipeCallback)

        val snackbarLayout = snackbar.view as ViewGroup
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

            // The snackbar sits at the top: the status bar's inset keeps it below the bar.
            ViewCompat.setOnApplyWindowInsetsListener(snackbarLayout) { v, insets ->
                v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                insets
            }
            // This runs after the inset listener is set, so the listener receives the current
            // insets.
            snackbarLayout.requestApplyInsets()

            val startY = Ref.FloatRef()
            val gestureDetector = GestureDetector(snackbarLayout.getContext(), TapListener(null))
            val touchListener = DismissTouchListener(gestureDetector, startY, snackbar)
            snackbarLayout.setOnTouchListener(touchListener)

            // The snackbar manager shows it now, or queues it behind the one on screen; above
            // API 28 the duration follows the accessibility timeout.
            snackbar.show()
        }
    }
}
