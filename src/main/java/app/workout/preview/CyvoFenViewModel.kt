package app.workout.preview

import app.analytics7.VideoScreenAnalytics
import app.environment.PracticeEnvironment
import app.mvi.StateViewModel
import app.plan.FuturePlanInfo
import app.plan2.WorkoutLoader
import app.training.WbPreviewArguments
import app.error.ErrorState
import app.user2.UserProfileProvider
import bridelix.preview.DestinationEffect
import bridelix.preview.BrideLixPreviewEvent
import bridelix.preview.BrideLixPreviewState
import bridelix.preview.OnCloseClick
import bridelix.preview.OnScreenLoad
import bridelix.preview.OnStartClick
import kotlinx.coroutines.CoroutineDispatcher

class CyvoFenViewModel(
    private val arguments: WbPreviewArguments,
    private val getPlanWorkoutInteractor: WorkoutLoader,
    private val getUserInteractor: UserProfileProvider,
    private val analyticsTracker: VideoScreenAnalytics,
    private val environment: PracticeEnvironment,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<BrideLixPreviewState, BrideLixPreviewEvent>(BrideLixPreviewState.defaultState, dispatcher) {

    init {
        dispatch(BrideLixPreviewEvent.Init(arguments))
    }

    /**
     * Only a failing Init closes the screen; errors raised while handling any other event are
     * ignored.
     */
    override fun Transaction.handleError(appError: ErrorState) {
        when (event) {
            is BrideLixPreviewEvent.Init -> sendEffect(DestinationEffect { navigator -> navigator.back() })
            else -> Unit
        }
    }

    override fun Transaction.handleEvent() {
        when (val event = this.event) {
            is BrideLixPreviewEvent.Init -> {
                // Loading starts from the Init sent in init, so each view model instance loads the
                // workout once.
                launchInTransaction(request = { loadWorkout(event.arguments) })
            }
            OnScreenLoad -> analyticsTracker.track("first_practice__screen__load")
            OnCloseClick -> {
                analyticsTracker.track("first_practice__action__click", "action" to "close")
                sendEffect(DestinationEffect { navigator -> environment.close(navigator) })
            }
            OnStartClick -> {
                analyticsTracker.track("first_practice__action__click", "action" to "start")
                // Starts with the constructor arguments, which are the same ones Init carried.
                sendEffect(DestinationEffect { navigator -> environment.startPractice(navigator, arguments) })
            }
        }
    }

    /**
     * Steps run in order. If any of them throws, isLoading stays true and no content update
     * happens.
     */
    private suspend fun loadWorkout(args: WbPreviewArguments) {
        val trainingLevel = getUserInteractor.requireUserProfile().level
        val planInfo = FuturePlanInfo.academyPlan(training = args.training, trainingLevel = trainingLevel)
        val workout = getPlanWorkoutInteractor.getWorkout(planInfo, 1, 1)
        // Warmup finishes before loading is cleared, so the screen stops loading only after the
        // workout is prepared.
        environment.warmup(workout)
        withContent { copy(isLoading = false) }
    }
}
