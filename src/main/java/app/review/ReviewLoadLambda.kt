/*
 * Runs when the rate-us screen loads. It first stores today's date as the shown date, then sends a
 * load analytics event with the variant key and trigger key. Variant E preloads review info in a
 * background job. Variant D requests review info immediately and emits it into reviewInfoFlow,
 * where the screen's collector launches the review flow.
 */
package app.review

import app.featureflags3.FeatureFlags
import app.datastore2.writeValue
import app.util.requestInAppReview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDate

class ReviewLoadLambda(
    private val viewModel: RateUsViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.preferences.let {
            it.rateUsShowedDate.writeValue(LocalDate.now())
        }

        viewModel.analytics.sendEventWithPairs(
            "rate_us__screen__load",
            "version" to viewModel.flag.keySet.first(),
            "trigger_id" to viewModel.triggerId.key,
        )

        when (viewModel.flag) {
            FeatureFlags.RateUsVariant.E -> {
                // The job is kept on the view model; the preloaded result itself is not stored by
                // this launch.
                viewModel.preloadReviewJob =
                    scope.launch {
                        PreloadReviewLambda(viewModel).invoke(this)
                    }
            }

            FeatureFlags.RateUsVariant.D -> {
                viewModel.reviewInfoFlow.emit(requestInAppReview(viewModel.reviewManager))
            }

            // OFF throws IllegalStateException, so this lambda must only run for variants D and E.
            FeatureFlags.RateUsVariant.OFF -> error("unexpected branch")
        }
    }
}
