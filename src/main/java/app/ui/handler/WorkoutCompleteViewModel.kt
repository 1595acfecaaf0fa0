/*
 * Holds the state of the workout-complete feelings screen and turns its events into state changes,
 * analytics calls and navigation effects. Each event runs in handleEvent inside a Transaction,
 * which uses modify to change state and sendEffect for one-off actions. The error and loading
 * hooks of the base class are also overridden here. Construction immediately dispatches
 * LoadingState, which fills in the title and subtitle. Continue and close both navigate to the
 * complete form, passing a sentiment derived from the selected emojis, or null when the screen is
 * closed.
 */
package app.ui.handler

import analytics.AnalyticsManager
import app.benefits.highlight.CloseClick
import app.benefits.highlight.ContinueClick
import app.benefits.highlight.HighlightBenefitsDestination
import app.benefits.highlight.HighlightBenefitsEffect
import app.benefits.highlight.HighlightBenefitsEvent
import app.benefits.highlight.HighlightBenefitsState
import app.benefits.highlight.LoadingState
import app.benefits.highlight.NavigateToDestination
import app.benefits.highlight.OnEmojiClick
import app.benefits.highlight.RetryClick
import app.benefits.highlight.ScreenLoad
import app.benefits.highlight.ShowErrorToast
import app.rentetix.Sentiment
import app.error.ErrorState
import app.navigation5.HomeRoute
import app.navigation.compose.Destination
import app.rentetix.CompleteFormDestination
import app.mvi.StateViewModel
import app.ui.strings.UiText
import app.ui.strings.error
import app.user2.UserProfileProvider
import Nh.WorkoutComplete
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class WorkoutCompleteViewModel(
    private val workoutComplete: WorkoutComplete,
    private val getUserInteractor: UserProfileProvider,
    private val analyticsManager: AnalyticsManager,
    dispatcher: CoroutineDispatcher,
) :
    StateViewModel<HighlightBenefitsState, HighlightBenefitsEvent, HighlightBenefitsEffect>(
        HighlightBenefitsState.DEFAULT,
        dispatcher,
    ) {

    init {
        // Loading starts as soon as the view model exists, without waiting for an event from the
        // screen.
        handleEvent(LoadingState)
    }

    override fun Transaction.onError(appError: ErrorState) {
        val event = event
        when (event) {
            // A failure while loading (LoadingState, RetryClick or ScreenLoad) goes into state and shows
            // the retry screen. Failures from all other events only show a
            // toast and keep the current content.
            LoadingState, RetryClick, ScreenLoad -> modify { copy(error = appError) }
            else -> {
                val errorText = UiText.error(appError)
                sendEffect(ShowErrorToast(errorText))
            }
        }
    }

    override fun Transaction.onLoading(loading: Boolean) {
        modify { copy(loading = loading) }
    }

    override fun Transaction.handleEvent() {
        when (val event = event) {
            LoadingState, RetryClick -> {
                // The old error is cleared before reloading so the retry screen goes away. If the
                // load fails again, onError sets the error back.
                modify { copy(error = null) }
                launchInTransaction(showLoading = true) {
                    // first() takes only the current profile emission instead of following later
                    // updates.
                    val user = getUserInteractor.getUserProfile().first()
                    val name = user?.firstName
                    // A null or blank first name selects the generic title; otherwise the name is
                    // passed as a format argument.
                    val title =
                        if (name.isNullOrBlank()) UiText.resource(2131886836)
                        else UiText.resourceWithArgs(2131886837, name)
                    // The subtitle is built from the source description carried in the route
                    // argument.
                    this.modify {
                        // Emojis reset to the full list whenever this runs.
                        copy(title = title, subtitle = UiText.fromResource(2131886833, workoutComplete.sourceDescription), emojis = HighlightBenefitsState.allEmojis)
                    }
                }
            }

            ScreenLoad -> {
                // ScreenLoad only logs analytics and leaves state untouched.
                analyticsManager.trackEvent("workout_complete_feelings__screen__load")
            }

            CloseClick -> {
                analyticsManager.trackEvent("workout_complete_feelings__close__click")
                // Closing passes a null sentiment, because no feeling was confirmed.
                sendEffect(
                    NavigateToDestination(toCompleteForm(null))
                )
            }

            ContinueClick -> {
                // The analytics key of every selected emoji is sent as a list under "action".
                val selectedEmojis = currentState().selectedEmojis
                analyticsManager.trackEventWithPairs(
                    "workout_complete_feelings__continue__click",
                    "action" to selectedEmojis.map { it.analyticsKey }.toList()
                )

                val currentState = state
                val list4 = currentState.selectedEmojis
                // "Same" or a mix of positive and negative moods counts as mixed
                val sentiment = if (list4.contains(HighlightBenefitsState.Mood.Same)) {
                    Sentiment.Mixed
                } else if (list4.isEmpty()) {
                    Sentiment.Positive
                } else if (list4.all { it.isPositive }) {
                    Sentiment.Positive
                } else if (list4.any { it.isPositive }) {
                    Sentiment.Mixed
                } else {
                    Sentiment.Negative
                }

                sendEffect(
                    NavigateToDestination(toCompleteForm(sentiment))
                )
            }

            is OnEmojiClick -> {
                val emoji = event.emoji
                // Every EmojiData is rebuilt through mode 0 of FilterLambda with the clicked emoji
                // captured, and each result is cast back to EmojiData.
                modify { copy(emojis = emojis.map { FilterLambda(emoji, 0).apply(it) as HighlightBenefitsState.EmojiData }) }
            }
        }
    }

    // The keep-going screen (complete_form) with the feeling given here, the complete flow popped up to home.
    private fun toCompleteForm(sentiment: Sentiment?) = Destination {
        // The source and seriesId from the route argument are passed on to the complete form.
        CompleteFormDestination.navigateToCompleteForm(it, workoutComplete.source, workoutComplete.seriesId, sentiment) { popUpTo(HomeRoute.route()) }
    }
}
