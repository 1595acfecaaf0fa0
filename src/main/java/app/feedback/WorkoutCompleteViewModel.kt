/*
 * Runs the workout-complete screen. The constructor builds the first state from the
 * WorkoutComplete totals, and picks the title and the continue-button text from isBrideLix and
 * isMeditation. At creation, EmptyState goes through handleEvent. That branch checks whether to
 * show rate-us, plays a congratulation sound unless isBrideLix is set, and sets a random cover.
 * The other events log analytics and send navigation effects. The view model owns its ExoPlayer
 * and releases it in onCleared.
 */
package app.feedback

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import app.R
import app.analytics7.VideoScreenAnalytics
import app.covers.ExerciseCover
import app.mvi.StateViewModel
import app.prompt2.NpsTriggerResolver
import app.navigation.compose.Destination
import app.navigation2.ImageData
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import Nh.WorkoutComplete

class WorkoutCompleteViewModel(
    private val workoutComplete: WorkoutComplete,
    private val isBrideLix: Boolean,
    isMeditation: Boolean,
    private val canShowRateUsInteractor: NpsTriggerResolver,
    private val analyticsTracker: VideoScreenAnalytics,
    context: Context
) : StateViewModel<WorkoutCompleteState, WorkoutFeedbackAction, WorkoutAction>(
    initialState = WorkoutCompleteState(
        workoutDuration = workoutComplete.workoutDuration,
        exercisesAmount = workoutComplete.exercisesAmount,
        calories = workoutComplete.calories,
        actualCalories = workoutComplete.actualCalories,
        isMeditation = isMeditation,
        continueButtonTextRes = if (!isBrideLix && isMeditation) R.string.workout_complete_share else R.string.workout_complete_finish,
        title = ResourceString(if (isBrideLix) {
            /**
             * isBrideLix is checked before isMeditation. With both true, the first-workout title
             * is used, and the button still reads finish because its condition needs isBrideLix to
             * be false.
             */
            R.string.workout_complete_first_workout_title
        } else {
            if (isMeditation) R.string.workout_complete_meditation_title else R.string.workout_complete_title
        })
    )
) {
    // This uses the same condition as continueButtonTextRes. So the button labelled share is the
    // one that LoadingState sends to the share destination.
    private val showShareOption = !isBrideLix && isMeditation
    // The player is created once per view model from the given context and is released only in
    // onCleared.
    private val player: ExoPlayer = ExoPlayer.Builder(context).build()

    init {
        // Sends EmptyState through handleEvent, so the setup branch below runs once, when the view
        // model is built.
        handleEvent(EmptyState)
    }

    override fun onCleared() {
        super.onCleared()
        // The player is released after the superclass cleanup, so it must not be used after this
        // point.
        player.release()
    }

    override fun Transaction.handleEvent(): Unit = when (val action = event) {
        EmptyState -> {
            launchInTransaction {
                val result = canShowRateUsInteractor.resolveTrigger()
                // The rate-us effect is sent only for a Show result. Any other result sends
                // nothing and leaves the screen unchanged.
                if (result is NpsTriggerResolver.TriggerResult.Show) {
                    sendEffect(
                        WorkoutAction.ShowRateUs(
                            trigger = result.triggerId,
                            flag = result.flag,
                        )
                    )
                }
            }
            // The congratulation sound is skipped entirely when isBrideLix is true.
            if (!isBrideLix) {
                // congratulation sound
                player.apply {
                    // The media item must be set before prepare(), and prepare() must be called
                    // before play().
                    setMediaItem(MediaItem.Builder().setUri(RawResourceDataSource.buildRawResourceUri(R.raw.workout_congrats)).build())
                    setVolume(1f)
                    prepare()
                    play()
                }
            }
            // With isBrideLix set, the list holds five fixed covers. Each cover draws its subtitle
            // on its own, at random, from the two strings, so covers may repeat a subtitle.
            // Otherwise the default covers are used.
            val covers = if (isBrideLix) {
                val meditationSubtitles =
                    listOf(UiText.resource(R.string.workout_complete_first_workout_text_br), ResourceString(R.string.workout_complete_first_workout_text))
                listOf(
                    ExerciseCover(
                        imageUrl = "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_1.png",
                        titleFlow = meditationSubtitles.random()
                    ),
                    ExerciseCover(
                        imageUrl = "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_2.png",
                        titleFlow = meditationSubtitles.random()
                    ),
                    ExerciseCover(
                        imageUrl = "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_3.png",
                        titleFlow = meditationSubtitles.random()
                    ),
                    ExerciseCover(
                        imageUrl = "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_4.png",
                        titleFlow = meditationSubtitles.random()
                    ),
                    ExerciseCover(
                        imageUrl = "https://cdn.example/!VIDEO/YogaApp/Public/TEST/meditation_cover/CoverMeditatio_5.png",
                        titleFlow = meditationSubtitles.random()
                    )
                )
            } else
                ExerciseCover.Defaults.covers()
            // One cover is picked at random. Its image is set, and its titleFlow replaces the
            // title chosen in the constructor.
            val randomCover = covers.random()
            modify {
                copy(image = ImageData(randomCover.imageUrl), title = randomCover.titleFlow)
            }
        }

        // ErrorState only logs the screen-load analytics event and changes no state.
        ErrorState -> analyticsTracker.trackPairs("workout_complete__screen__load")
        InitialState -> {
            analyticsTracker.trackPairs("workout_complete__action__click", "action" to "finish")
            // Logs finish, then navigates by popping the back stack.
            sendEffect(WorkoutAction.Navigate(Destination { it.popBackStack() }))
        }

        // When showShareOption is true, this logs share and opens the share destination with
        // workoutComplete. Otherwise it does the same as InitialState: logs finish and pops the
        // back stack.
        LoadingState -> if (showShareOption) {
            analyticsTracker.trackPairs("workout_complete__action__click", "action" to "share")
            sendEffect(WorkoutAction.Navigate(Destination { share.WORKOUT_SHARE.navigate(it, workoutComplete) }))
        } else {
            analyticsTracker.trackPairs("workout_complete__action__click", "action" to "finish")
            sendEffect(WorkoutAction.Navigate(Destination { it.popBackStack() }))
        }

        is WorkoutFeedbackAction.OnWorkoutFeedback -> analyticsTracker.trackPairs("workout__rated", "rating" to action.feedback.apiKey)
    }
}
