/*
 * View model for a plan workout preview screen: construction dispatches Init, which loads the
 * workout, the user's first name and a difficulty label into state, while screen-load, close and
 * start events send analytics and navigation effects. Errors go to onError, which acts only when
 * the failing event is Init and then pops the back stack. Close and start navigation both go
 * through the environment, and start hands it the constructor arguments.
 */
package app.workout.preview

import app.analytics7.VideoScreenAnalytics
import app.environment.PracticeEnvironment
import app.mvi.StateViewModel
import app.plan2.WorkoutLoader
import app.training.WbPreviewArguments
import app.error.AppError
import app.training.Difficulty
import app.ui.strings.LocalizedStrings
import app.ui.strings.UiText
import kotlinx.coroutines.flow.first
import app.user2.UserProfileProvider
import bridelix.preview.DestinationEffect
import bridelix.preview.BrideLixPreviewEvent
import bridelix.preview.BrideLixPreviewState
import bridelix.preview.OnCloseClick
import bridelix.preview.OnScreenLoad
import bridelix.preview.OnStartClick
import kotlinx.coroutines.CoroutineDispatcher

class CyvoFenViewModel(
    internal val arguments: WbPreviewArguments,
    internal val getPlanWorkoutInteractor: WorkoutLoader,
    internal val getUserInteractor: UserProfileProvider,
    internal val analyticsTracker: VideoScreenAnalytics,
    private val environment: PracticeEnvironment,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<BrideLixPreviewState, BrideLixPreviewEvent, DestinationEffect>(BrideLixPreviewState.defaultState, dispatcher) {

    init {
        // Loading starts on construction, not on a screen event.
        handleEvent(BrideLixPreviewEvent.Init(arguments))
    }

    override fun Transaction.onError(appError: AppError) {
        // Only a failed Init leaves the screen; an error from any other event is dropped.
        when (event) {
            is BrideLixPreviewEvent.Init -> sendEffect(DestinationEffect { navigator -> navigator.popBackStack() })
            else -> Unit
        }
    }

    override fun Transaction.handleEvent() {
        when (val event = this.event) {
            is BrideLixPreviewEvent.Init -> {
                launchInTransaction { loadWorkout(this, event.arguments) }
            }
            OnScreenLoad -> analyticsTracker.trackPairs("first_practice__screen__load")
            OnCloseClick -> {
                analyticsTracker.trackPairs("first_practice__action__click", "action" to "close")
                sendEffect(DestinationEffect { navigator -> environment.close(navigator) })
            }
            OnStartClick -> {
                analyticsTracker.trackPairs("first_practice__action__click", "action" to "start")
                // These are the constructor arguments, the same object that Init carried into
                // loadWorkout.
                sendEffect(DestinationEffect { navigator -> environment.startPractice(navigator, arguments) })
            }
        }
    }

    /**
     * Steps run in order. If any of them throws, onError closes the screen before any content is set.
     */
    private suspend fun loadWorkout(transaction: Transaction, args: WbPreviewArguments) {
        // For a source that is not Plan the cast yields null, and error() then throws
        // IllegalStateException.
        val planDay = (args.source as? WbPreviewArguments.Source.Plan)?.planDay ?: error("only plan workout supported")
        val workout = getPlanWorkoutInteractor.loadWorkout(planDay, args.workoutId, false)
        // Takes only the first profile emission, suspending until one arrives; a null profile or
        // null name selects the title variant without a name.
        val firstName = getUserInteractor.getUserProfile().first()?.firstName
        val screenTitle: UiText = if (firstName != null) LocalizedStrings.resourceWithArgs(2131886724, firstName) else UiText.resource(2131886723)
        val levelText = UiText.resource(
            when (args.difficulty) {
                Difficulty.EASY -> 2131886721
                Difficulty.MEDIUM -> 2131886722
                Difficulty.HARD -> 2131886720
            }
        )
        // Warmup finishes before the content is set, so the screen stops loading only after the
        // workout is prepared.
        environment.warmup(workout)
        // Names are gathered across all blocks in block order with unnamed exercises dropped, e.g.
        // blocks [Squat, unnamed] and [Plank] give Squat, Plank.
        val exercises = workout.blocks.flatMap { it.exercises }.map { it.name }.filter { it.isNotEmpty() }.map { UiText.text(it) }
        transaction.modify {
            // copy keeps every other state field as it currently is.
            copy(arguments = args, workoutDurationSeconds = workout.durationSeconds, screenTitle = screenTitle, levelText = levelText, exercises = exercises)
        }
    }
}
