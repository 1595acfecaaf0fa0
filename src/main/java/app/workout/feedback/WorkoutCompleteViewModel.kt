/*
 * Runs the workout-complete feedback screen. State starts from the WorkoutComplete summary and the
 * isBrideLix flag. Each WorkoutEvent becomes state changes, analytics calls and navigation events,
 * while an ExoPlayer plays a bundled video. Rating has two steps: the first pick goes to
 * initialFeedbackReason, and OKAY or HARD sets isRated so later picks go to
 * selectedFeedbackReason. The player is built with the view model and released in onCleared.
 */
package app.workout.feedback

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.R
import app.analytics7.VideoScreenAnalytics
import app.feedback.WorkoutFeedback as FeedbackReason
import app.mvi.EventStateViewModel as StateViewModel
import app.navigation.compose.Destination
import app.user2.UserProfileProvider
import Nh.WorkoutComplete
import app.workout.feedback.WorkoutCompleteEvent.NavigateEvent
import app.workout.feedback.WorkoutCompleteEvent.ShowSuccessToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class WorkoutCompleteViewModel(
    val workoutComplete: WorkoutComplete,
    isBrideLix: Boolean,
    val analyticsTracker: VideoScreenAnalytics,
    val getUserInteractor: UserProfileProvider,
    context: Context
) : StateViewModel<WorkoutCompleteState, WorkoutEvent, WorkoutCompleteEvent>(
    WorkoutCompleteState(
        workoutComplete.duration,
        workoutComplete.exerciseCount,
        workoutComplete.calories,
        workoutComplete.progress,
        isBrideLix
    )
)
{
    val player: ExoPlayer = ExoPlayer.Builder(context).build()

    init {
        // Starts video setup and the name lookup at construction, rather than waiting for the
        // screen to send InitEvent.
        onEvent(InitEvent)
    }

    override fun onCleared() {
        super.onCleared()
        player.release()
    }

    override fun EventScope.processEvent()
    {
        when (val workoutEvent = event)
        {
            InitEvent -> {
                val mediaItem =
                        MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.video_guide));
                // The media item is set and prepared before play(); volume 1f is full volume.
                player.setMediaItem(mediaItem)
                player.volume = 1f
                player.prepare()
                player.play()
                uiStateBackgroundCoroutine {
                    // Suspends until the profile flow yields a non-null value. If the flow
                    // completes without one, first() throws NoSuchElementException and userName
                    // stays unset.
                    val userDetails = getUserInteractor.getUserProfile().filterNotNull().first()
                    val firstName = userDetails.firstName
                    changeState { copy(userName = firstName) }
                }
            }

            ScreenLoadEvent -> analyticsTracker.track("workout_complete__screen__load")
            OnClose -> finish()
            // For example, a first rating of HARD with isRated false sets isRated, so the next
            // Continue reads selectedFeedbackReason. There, YES opens GoodNews, NO opens
            // SorryToHear, and anything else finishes. A first rating of GREAT skips the second
            // step.
            ContinueEvent -> {
                val isRated = state.isRated
                if(isRated){
                    when (state.selectedFeedbackReason) {
                        FeedbackReason.YES -> {
                            analyticsTracker.track("good_news__screen__load")
                            sendEvent(NavigateEvent(Destination { navController ->
                                navController.navigate(FeedbackScreens.GoodNews.route())
                            }))
                        }
                        FeedbackReason.NO -> {
                            analyticsTracker.track("sorry_to_hear__screen__load")
                            sendEvent(NavigateEvent(Destination { navController ->
                                navController.navigate(FeedbackScreens.SorryToHear.route())
                            }))
                        }
                        else -> finish()
                    }
                }
                else {
                    when (state.initialFeedbackReason) {
                        FeedbackReason.GREAT -> {
                            analyticsTracker.track("good_news__screen__load")
                            sendEvent(NavigateEvent(Destination { navController ->
                                navController.navigate(FeedbackScreens.GoodNews.route())
                            }))
                        }
                        FeedbackReason.OKAY, FeedbackReason.HARD -> {
                            analyticsTracker.track("workout_complete_second__screen__load")
                            changeState { copy(isRated = true) }
                        }
                        else -> finish()
                    }
                }
            }
            ShareEvent -> {
                analyticsTracker.track("workout_complete__action__click", "action" to "share")
                // The whole WorkoutComplete is handed to the Share route.
                sendEvent(NavigateEvent(Destination { navController ->
                    navController.navigate(FeedbackScreens.Share.route(workoutComplete))
                }))
            }
            is SubmitEvent -> {
                // For YES, the view model shows the adjusting-plan state and waits 3 s (3 × 1000
                // ms). It then sends the toast event before the pop-back event.
                if (state.selectedFeedbackReason == FeedbackReason.YES) {
                    changeState { copy(isAdjustingPlan = true) }
                    analyticsTracker.track("adjust_plan__screen__load")
                    uiStateBackgroundCoroutine {
                        delay(3 * 1000L)
                        sendEvent(ShowSuccessToast())
                        finish()
                    }
                }
                else
                {
                    finish()
                }
            }
            is WorkoutEvent.RatingSelected -> {
                changeState {
                    // This event never changes isRated, so the branch here and the analytics
                    // choice below read the same flag.
                    if (isRated) {
                        copy(selectedFeedbackReason = workoutEvent.rating)
                    } else {
                        copy(initialFeedbackReason = workoutEvent.rating)
                    }
                }
                val isRated = state.isRated
                // The apiKey of the chosen rating becomes the analytics label.
                val label = workoutEvent.rating.apiKey
                if (isRated) {
                    analyticsTracker.track("workout__rated__second", "rating" to label)
                } else {
                    analyticsTracker.track("workout__rated", "rating" to label)
                }
            }
        }
    }

    /**
     * Every exit goes through here, including OnClose and the timed exit after submit. Each one
     * logs a finish click, then pops one back-stack entry.
     */
    private fun EventScope.finish(){
        analyticsTracker.track("workout_complete__action__click", "action" to "finish")
        sendEvent(NavigateEvent(Destination { navController -> navController.popBackStack() }))
    }
}
