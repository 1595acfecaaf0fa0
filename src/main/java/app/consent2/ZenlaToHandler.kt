/*
 * Opens a plan workout after a tap. handleWorkoutClick marks the workout as loading through the
 * context, finds it in both the plan and the displayed model, and sends a screen-opened analytics
 * event. It then loads workout info, builds preview arguments and posts a navigation effect for
 * the chosen destination. resolveVideoTutorialDestination picks a tutorial screen from the enabled
 * feature state and the stored consent decision. Once past the initial loading check, the finally
 * block clears the loading marker on success, early return or failure.
 */
package app.consent2

import events.ScreenOpenedEvent as AnalyticsEvent
import analytics.AnalyticsTracker
import app.consent.state.ConsentDecision
import app.consent.state.SolteBex
import app.consent.state.PlanState
import app.home2.BuilderEffect
import app.home2.HomeEvent
import app.home2.HomeState
import app.navigation.WorkoutPoint
import app.navigation.compose.Destination
import app.navigation2.ImageData
import app.plan2.DecisionReader
import app.plan2.FeatureFlagResolver
import app.plan2.SwipeTracker
import app.plan2.WorkoutLoader
import app.plan4.PlanStatus.New
import app.plan4.PlanStatus
import app.training.WbPreviewArguments
import app.training.ZenlaToSettings
import app.ui.strings.LocalizedStrings
import app.ui6.AnalyticsDispatcher
import app.ui6.PlanAnalyticsKeys
import app.ui6.toPlanType
import app.ui6.yogaType
import app.plan.PlanType
import app.common.errorHandler
import java.util.concurrent.CancellationException

class ZenlaToHandler(
    private val trackPlanSwipeInteractor: SwipeTracker,
    private val analyticsTracker: AnalyticsTracker,
    private val getVideoTutorialPropositionInteractor: DecisionReader,
    private val getPlanWorkoutInteractor: WorkoutLoader,
    private val getVideoTutorialBehaviourInteractor: FeatureFlagResolver,
) {

    /**
     * Taps are ignored while workoutLoading is set. Any failed lookup returns without posting an
     * effect.
     */
    suspend fun handleWorkoutClick(ctx: PlanWorkoutContext, dayNumber: Int, workoutId: Long) {
        // Another workout is already being opened.
        if (ctx.state.workoutLoading != null) return
        val solteBex = ctx.solteBex
        // Declared outside the try so the catch can add its analytics params. It stays null when a
        // lookup or the settings call throws, so the failure event then goes out with null params.
        var settings: ZenlaToSettings? = null
        try {
            // The marker is set before the suspending load, so a second tap during loadWorkout
            // hits the guard above and is dropped.
            ctx.changeState { it.copy(workoutLoading = HomeState.SolteBex.LoadingWorkoutData(dayNumber, workoutId)) }
            val planDay = solteBex.days.find { it.number == dayNumber }
            val workout = planDay?.workouts?.find { it.id == workoutId } ?: return
            // The plan day is matched on number, but the model day is matched on day. Both must
            // hold the tapped workout id.
            val modelDay = ctx.state.model?.days?.find { it.day == dayNumber } ?: return
            val modelWorkout = modelDay.items?.find { it.id == workoutId } ?: return
            val title = modelWorkout.titleText ?: return

            settings = PlanAnalyticsKeys.settingsFor(workout, solteBex.zenveTec)
            AnalyticsDispatcher.dispatch(analyticsTracker, AnalyticsEvent(settings, "plan"))

            val workoutInfo = getPlanWorkoutInteractor.loadWorkout(dayNumber, workoutId, true)
            // An intro flag alone is not enough. A workout with the flag but a Finished status
            // gets false here and opens the normal preview.
            val isShortIntroWorkout = workout.isShortIntroWorkout && workout.status == New

            val zenveTec = solteBex.zenveTec
            val arguments = WbPreviewArguments(
                workoutId = workoutId,
                problemZones = workout.problemZones,
                difficulty = workout.difficulty,
                yogaType = zenveTec.yogaType,
                yogaFocus = workout.focus,
                preview = ImageData(workout.previewUrl),
                title = title,
                source = WbPreviewArguments.Source.Plan(dayNumber, solteBex.id, isShortIntroWorkout),
                instructor = zenveTec.toPlanType()?.analyticsKey,
                estimatedDuration = workoutInfo.durationSeconds,
                videoTutorial = null,
            )
            val videoTutorialsFeatureState =
                getVideoTutorialBehaviourInteractor.resolveFeature(zenveTec)
            // The tutorial branch takes precedence. A short-intro workout in a short plan with
            // tutorials enabled never reaches the ShortIntroWorkoutPreview branch.
            val destination = if (
                videoTutorialsFeatureState is PlanState.Enabled &&
                solteBex.planType == PlanType.SHORT_PLAN_TYPE
            ) {
                resolveVideoTutorialDestination(
                    dayNumber,
                    workout.status is PlanStatus.Finished,
                    arguments,
                    videoTutorialsFeatureState,
                )
            } else if (isShortIntroWorkout) {
                Destination.ShortIntroWorkoutPreview(arguments)
            } else {
                Destination.NavigateToArgumentsAction(arguments)
            }
            ctx.postEffect(BuilderEffect.NavigateToDestination(destination))
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            analyticsTracker.trackEvent(
                "workout_builder__failed",
                settings?.toAnalyticsParams("plan", throwable),
            )
            errorHandler?.invoke(throwable)
            ctx.postEffect(BuilderEffect.PersonalWorkoutGenerationFailed(throwable))
        } finally {
            // Runs after returns and exceptions alike, so the guard on workoutLoading cannot stay
            // stuck.
            ctx.changeState { it.clearLoading() }
        }
    }

    suspend fun resolveVideoTutorialDestination(
        dayNumber: Int,
        isFinished: Boolean,
        arguments: WbPreviewArguments,
        videoTutorialsFeatureState: PlanState.Enabled,
    ): Destination {
        // Finished workouts get no tutorial. Otherwise the tutorial id comes from the day number,
        // and it is null when that day has no entry.
        val logicItemHasTutorial = if (isFinished) null else videoTutorialsFeatureState.tutorialIds[dayNumber]

        // videoTutorialData is null unless a tutorial id was found.
        val videoTutorialData = if (logicItemHasTutorial != null) {
            val tutorialTitle = videoTutorialsFeatureState.tutorialFinishTitle[dayNumber]
                ?: LocalizedStrings.EMPTY
            WorkoutPoint.VideoTutorialInfo(
                logicItemHasTutorial,
                videoTutorialsFeatureState.autoPlay,
                videoTutorialsFeatureState.isShort,
                tutorialTitle,
            )
        } else {
            null
        }

        // With autoPlay the stored consent decision is not read at all.
        val destination = if (videoTutorialsFeatureState.autoPlay) {
            Destination.ThirteenthScreen(
                workoutPreviewArguments = arguments,
                videoTutorial = videoTutorialData,
            )
        } else {
            // Only the DECLINED destination drops the tutorial data. ACCEPTED and NOT_DECIDED both
            // pass it on, even when it is null.
            when (getVideoTutorialPropositionInteractor.readDecision()) {
                ConsentDecision.DECLINED -> {
                    Destination.VideoTutorialDeclined(arguments)
                }

                ConsentDecision.ACCEPTED -> {
                    Destination.VideoTutorialAccepted(arguments, videoTutorialData)
                }

                ConsentDecision.NOT_DECIDED -> {
                    Destination.VideoTutorialProposition(videoTutorialData, arguments)
                }
            }
        }
        return destination
    }

    /**
     * Carries caller-supplied callbacks. solteBex is fixed at construction, while state is re-read
     * on every access.
     */
    class PlanWorkoutContext(
        private val stateProvider: () -> HomeState.SolteBex,
        val event: HomeEvent.SolteBexEvent,
        val changeState: ((HomeState.SolteBex) -> HomeState.SolteBex) -> Unit,
        val postEffect: (BuilderEffect) -> Unit,
        val solteBex: SolteBex,
    ) {
        /**
         * Calls the provider each time, so reads after changeState see the updated state.
         */
        val state: HomeState.SolteBex get() = stateProvider()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // consent2: a plan workout's preview (wb_workout_preview), whose Start opens the player.
        fun open(navController: androidx.navigation.NavController, arguments: WbPreviewArguments) =
            app.exercise.ui.WorkoutPreviewDestination.navigate(navController, arguments)
        /**
         * Only workoutLoading is reset, and every other field of the state is copied unchanged.
         */
        private fun HomeState.SolteBex.clearLoading(): HomeState.SolteBex {
            return copy(workoutLoading = null)
        }
    }
}
