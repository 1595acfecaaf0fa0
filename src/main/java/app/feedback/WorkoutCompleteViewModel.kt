package app.feedback

import F2.w_2
import I2.F_2
import I2.s_2
import android.content.Context
import app.analytics7.VideoScreenAnalytics
import app.covers.ExerciseCover
import app.mvi.StateViewModel
import app.prompt2.NpsTriggerResolver
import app.ui.NavAction
import app.ui.NavigationAction
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import Nh.WorkoutComplete
import z2.y_2

/**
 * Builds the completion screen state from workoutComplete; on creation it also runs the rate-us
 * check, the congrats sound and the cover pick.
 */
internal class WorkoutCompleteViewModel(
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
        isBrideLix = isBrideLix,
        screenTitle = if (isBrideLix) {
            /**
             * The first-workout title wins even when the workout is a meditation.
             */
            R.string.workout_complete_first_workout_title
        } else {
            if (isMeditation) R.string.workout_complete_meditation_title else R.string.workout_complete_title
        }
    )
) {
    // Share is offered only for a meditation that is not the first workout.
    private val showShareOption = !isBrideLix && isMeditation
    private val player: F_2 = s_2(context).a()

    init {
        // Dispatched once here, so the setup below runs once per ViewModel.
        handleEvent(WorkoutFeedbackAction.EmptyState)
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the player together with the ViewModel.
        player.a()
    }

    override fun Transaction.handleEvent(): Unit = when (val action = event) {
        WorkoutFeedbackAction.EmptyState -> {
            // Any other trigger result sends no effect.
            launchInTransaction {
                val result = canShowRateUsInteractor.resolveTrigger()
                if (result is NpsTriggerResolver.TriggerResult.Show) {
                    sendEffect(
                        WorkoutAction.ShowRateUs(
                            triggerId = result.triggerId,
                            showLaterButtonVisible = result.showLaterButtonVisible,
                        )
                    )
                }
            }
            // No sound on a first workout.
            if (!isBrideLix) {
                // congratulation sound
                player.apply {
                    i0(y_2().apply { b = w_2.buildRawResourceUri(R.raw.workout_congrats) }.a())
                    a0(1f)
                    d()
                    g()
                }
            }
            // A first workout picks one of five fixed covers, each with a random subtitle from the
            // two texts; otherwise the default covers are used.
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
            // random() throws NoSuchElementException if covers is empty.
            val randomCover = covers.random()
            modify {
                copy(cover = randomCover)
            }
        }

        // Only records a load event; no state or effect changes.
        WorkoutFeedbackAction.ErrorState -> analyticsTracker.trackPairs("workout_complete__screen__load")
        WorkoutFeedbackAction.InitialState -> {
            analyticsTracker.trackPairs("workout_complete__action__click", "action" to "finish")
            sendEffect(WorkoutAction.Navigate(NavigationAction.BACK_TO_HOME))
        }

        // Without the share option this behaves exactly like InitialState.
        WorkoutFeedbackAction.LoadingState -> if (showShareOption) {
            analyticsTracker.trackPairs("workout_complete__action__click", "action" to "share")
            sendEffect(WorkoutAction.Navigate(NavAction.Share(workoutComplete)))
        } else {
            analyticsTracker.trackPairs("workout_complete__action__click", "action" to "finish")
            sendEffect(WorkoutAction.Navigate(NavigationAction.BACK_TO_HOME))
        }

        is WorkoutFeedbackAction.OnWorkoutFeedback -> analyticsTracker.trackPairs("workout__rated", "rating" to action.feedback.apiKey)
    }
}
