/*
 * Answers a scroll-capture search by gathering semantics results and sorting them by two
 * selectors. It picks the last one and wraps its node in a ScrollCaptureTargetCallback that holds
 * this handler and a scope built from the given context. It then hands the consumer a target
 * carrying the node's local rect, viewport position and scroll bounds. If nothing is found, the
 * consumer is never called.
 */
package ui.scroll

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext

class ScrollCaptureHandler : ScrollCaptureCallback {
    val isCapturing: Y.z0_2 = Y.w_2.D(false, Y.h0_2.A)

    override fun onScrollCaptureSearch(
        view: View,
        owner: Q0.t_2,
        context: CoroutineContext,
        consumer: Consumer<ScrollCaptureTarget>
    ) {
        val candidates = a0.b_2(arrayOfNulls<SemanticsResult>(16), 0)
        app.ui6.P_2.e(owner.a(), 0, candidates::add)
        candidates.r(compareBy(CandidateSelectors.primarySelector, CandidateSelectors.secondarySelector))
        // The last candidate after sorting is the one that gets captured.
        val result = if (candidates.m()) null else candidates.d[candidates.i - 1]
        val candidate = result as SemanticsResult?
        if (candidate == null) {
            return
        }
        val scope = i6.E_2.a(context)
        val viewportBounds = candidate.viewportBounds
        val callback = ScrollCaptureTargetCallback(candidate.node, viewportBounds, scope, this)
        val coordinates = candidate.coordinates
        val localBounds = H0.D_2.c(coordinates).X(coordinates, true)
        val position = app.ui6.R3_2.a(viewportBounds.a, viewportBounds.b)
        val rect = r0.o0_2.v(app.ui6.S3_2.g(localBounds))
        f1.n_2.b
        // The packed position holds x in its upper 32 bits and y in its lower 32 bits, split here
        // into the Point.
        val target = O1.g_2.k(view, rect, Point((position shr 32).toInt(), (position and 0xffffffffL).toInt()), callback)
        // The scroll bounds come from the viewport bounds, while the target rect comes from the
        // node's local bounds.
        target.setScrollBounds(r0.o0_2.v(viewportBounds))
        consumer.accept(target)
    }
}
