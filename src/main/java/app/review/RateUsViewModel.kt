package app.review

import analytics.AnalyticsManager
import androidx.lifecycle.SavedStateHandle
import app.datastore2.writeValue
import app.featureflags3.FeatureFlags
import app.marketing.ShowType
import app.preferences.AppPreferences
import app.util.requestInAppReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import viewmodel.CoroutineViewModel

/**
 * The rate-us sheet (NpsScreen, ScreenType.RATE_US): on creation ReviewLoadLambda stores the show date, logs the
 * load and, by variant, preloads the Play review (E) or asks for it at once and hands it to reviewInfoFlow (D).
 * With variant E the user picks 1..5 stars (rating, kept in the saved state) and Send calls
 * loadReviewOrOpenFeedback: a high rating goes to the Play review, a low one to the feedback screen.
 */
class RateUsViewModel(
    val triggerId: ShowType,
    val flag: FeatureFlags.RateUsVariant,
    private val savedStateHandle: SavedStateHandle,
    val reviewManager: ReviewManager,
    val preferences: AppPreferences,
    val analytics: AnalyticsManager,
) : CoroutineViewModel() {

    var preloadReviewJob: Job? = null

    /** Collected by ReviewFlowLauncherLambda, which launches the Play review flow with each value. */
    val reviewInfoFlow = MutableSharedFlow<ReviewInfo>()

    private val _feedbackEvents = MutableSharedFlow<Unit>()

    /** Each value opens the feedback screen of the sheet (ScreenState.Feedback). */
    val feedbackEvents: SharedFlow<Unit> = _feedbackEvents.asSharedFlow()

    /** 0 until a star is tapped; Send stays disabled at 0. */
    val rating: StateFlow<Int> = savedStateHandle.getStateFlow(KEY_RATING, 0)

    init {
        launch { ReviewLoadLambda(this@RateUsViewModel).invoke(this) }
    }

    fun onRatingSelected(rating: Int) {
        savedStateHandle[KEY_RATING] = rating
    }

    /** The answer is stored, so NpsTriggerResolver shows the prompt no more. */
    fun loadReviewOrOpenFeedback() {
        val selected = rating.value
        launch {
            preferences.hasRateUsAnswer.writeValue(true)
            if (selected >= MIN_REVIEW_RATING) {
                preloadReviewJob?.join()
                reviewInfoFlow.emit(requestInAppReview(reviewManager))
            } else {
                _feedbackEvents.emit(Unit)
            }
        }
    }

    companion object {
        private const val KEY_RATING = "key_rating"
        private const val MIN_REVIEW_RATING = 4
    }
}
