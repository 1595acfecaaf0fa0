/*
 * Asks the view model's ReviewManager for review info through requestInAppReview and returns that
 * result.
 */
package app.review

import app.util.requestInAppReview
import kotlinx.coroutines.CoroutineScope

class PreloadReviewLambda(
    private val viewModel: RateUsViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) = requestInAppReview(viewModel.reviewManager)
}
