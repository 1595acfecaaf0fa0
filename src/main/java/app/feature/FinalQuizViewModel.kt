/*
 * Drives the final quiz screen. State starts as the empty workout state with the args' title and
 * subtitle, and a load is dispatched at construction. handleEvent routes each event to a state
 * update, an analytics event, a navigation side effect, or a background load through
 * FinalQuizLoader. onError and onLoading then adjust state or effects depending on which event was
 * running.
 */
package app.feature

import Oj.A_2
import analytics.AnalyticsTracker
import errors.AppError
import app.quiz.ui.QuizEnvironment
import app.nordero.NordeRoArgs
import quizfinalmodel.CloseEvent
import quizfinalmodel.LoadEvent
import app.consent.api.NavigateEffect
import quizfinalmodel.PlayVideoEvent
import quizfinalmodel.PracticeLaterEvent
import quizfinalmodel.NordeRoEvent
import app.consent.api.NordeRoWorkoutState
import quizfinalmodel.ReloadEvent
import quizfinalmodel.ScreenShownEvent
import app.consent.api.ShowErrorToast
import quizfinalmodel.StartEvent
import shared.FlagReducer
import shared.ViewModelNavigation
import stateupdates.StateUpdate
import app.ui.strings.UiText
import app.mvi.SideEffect
import app.mvi.StateViewModel

public class FinalQuizViewModel : StateViewModel<NordeRoWorkoutState, NordeRoEvent, SideEffect> {
    public val args: NordeRoArgs
    public val analyticsTracker: AnalyticsTracker
    public val environment: QuizEnvironment

    public constructor(args: NordeRoArgs, analyticsTracker: AnalyticsTracker, environment: QuizEnvironment, dispatcher: A_2) :
        super(NordeRoWorkoutState.empty.copy(title = args.title, subTitle = args.subTitle), dispatcher) {
        this.args = args
        this.analyticsTracker = analyticsTracker
        this.environment = environment
        // The first load fires from the constructor, so loading begins as soon as the view model
        // exists, before any UI event arrives.
        handleEvent(LoadEvent)
    }

    override fun Transaction.onError(appError: AppError) {
        // Only the initial load turns an error into screen state. A failed ReloadEvent, like any
        // other event, shows a toast built from the error text.
        if (event == LoadEvent) {
            modify(ErrorReducer(appError, 0))
        } else {
            val errorText = UiText.fromError(appError)
            sendEffect(ShowErrorToast(errorText))
        }
    }

    override fun Transaction.onLoading(misfire: Boolean) {
        // Only PlayVideoEvent and StartEvent set a flag from the misfire value. Loading for any
        // other event, including the load events, leaves state untouched.
        val current = event
        if (current == PlayVideoEvent) {
            modify(FlagReducer(misfire, 10))
        } else if (current == StartEvent) {
            modify(FlagReducer(misfire, 11))
        }
    }

    override fun Transaction.handleEvent() {
        when (event) {
            // Both load events apply the same state update before launching the loader with
            // showLoading set.
            ReloadEvent, LoadEvent -> {
                modify(StateUpdate(24))
                launchInTransaction(showLoading = true, block = FinalQuizLoader(this@FinalQuizViewModel))
            }
            ScreenShownEvent -> {
                analyticsTracker.track(
                    "quiz_final__screen__load",
                    arrayOf<Pair<String, Any?>>(
                        Pair("quiz_plan", args.quizPlan),
                        Pair("quiz_final_screen_version", "final_quiz_screen_with_prompt")
                    )
                )
            }
            CloseEvent -> {
                trackFollowUpAction("close")
                sendEffect(NavigateEffect(ViewModelNavigation(this@FinalQuizViewModel, 5)))
            }
            PlayVideoEvent -> {
                trackFollowUpAction("play_video")
                // The state update comes before navigateToVideo, which reads currentState, so that
                // read already sees this update.
                modify(StateUpdate(23))
                navigateToVideo(this)
            }
            StartEvent -> {
                trackFollowUpAction("start")
                modify(StateUpdate(25))
                navigateToVideo(this)
            }
            // This tracks its own action name but then sends the same navigation effect as
            // CloseEvent.
            PracticeLaterEvent -> {
                trackFollowUpAction("practice_later")
                sendEffect(NavigateEffect(ViewModelNavigation(this@FinalQuizViewModel, 5)))
            }
        }
    }

    /**
     * Navigation is sent only when the current state has both a day workout and a video screen.
     * Otherwise the click is still tracked but nothing navigates. NavigationHandler's variant 0
     * reads the video screen from its argument.
     */
    public fun navigateToVideo(event: Transaction) {
        val currentDayWorkout = event.currentState().currentDayWorkout
        if (currentDayWorkout != null) {
            val videoScreen = currentDayWorkout.videoScreen
            if (videoScreen != null) {
                event.sendEffect(NavigateEffect(NavigationHandler(this, 0, videoScreen)))
            }
        }
    }

    /**
     * Every click event carries the quiz plan from args, the action name and a fixed screen
     * version string.
     */
    public fun trackFollowUpAction(action: String) {
        analyticsTracker.track(
            "quiz_final__action__click",
            arrayOf<Pair<String, Any?>>(
                Pair("quiz_plan", args.quizPlan),
                Pair("action", action),
                Pair("quiz_final_screen_version", "final_quiz_screen_with_prompt")
            )
        )
    }
}
