/*
 * Collects a ReviewInfo flow into a ReviewFlowCollector, which launches one Play review flow per
 * value. Collection runs in the calling coroutine until the flow completes or that coroutine is
 * cancelled. With useBuffer set, conflate drops any ReviewInfo values that arrive while a review
 * flow is still open and keeps only the newest one.
 */
package app.review

import android.content.Context
import app.nps2.NpsViewModel
import kotlinx.coroutines.CoroutineScope
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

/**
 * A lambda that consumes the flow of ReviewInfo.
 */
class ReviewFlowLauncherLambda(
    private val flow: Flow<ReviewInfo>,
    private val useBuffer: Boolean,
    private val context: Context,
    private val reviewManager: ReviewManager,
    private val viewModel: NpsViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        (if (useBuffer) {
            flow.conflate()
        } else {
            flow
        }).collect(
            ReviewFlowCollector(
                context,
                reviewManager,
                viewModel,
            ),
        )
    }
}
