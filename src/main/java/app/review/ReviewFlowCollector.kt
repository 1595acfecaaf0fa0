/*
 * Handles each emitted ReviewInfo in turn. It stops with CancellationException if the collecting
 * coroutine is already cancelled. Otherwise it resolves an Activity from the context and launches
 * the Play review flow. It suspends until that task completes, then tells the NpsViewModel the
 * flow has finished. Since collect waits for emit to return, the next ReviewInfo is not handled
 * until the current review flow ends.
 */
package app.review

import android.content.Context
import android.content.Intent
import app.nps2.NpsViewModel
import app.util.awaitReviewTask
import app.ui6.findActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ReviewFlowCollector(
    private val context: Context,
    private val reviewManager: ReviewManager,
    private val viewModel: NpsViewModel
) : FlowCollector<ReviewInfo> {

    override suspend fun emit(value: ReviewInfo) {
        currentCoroutineContext().ensureActive()
        val activity = context.findActivity()
        val reviewTask = reviewManager.launchReviewFlow(activity, value)

        awaitReviewTask(reviewTask)
        viewModel.onReviewFlowFinished()
    }
}
