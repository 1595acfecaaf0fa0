/*
 * Packs many click handlers into one function object. A constructor stores a case number and up to
 * three captured values, and invoke casts those values back to the types its branch expects, then
 * runs that branch. The typed constructors fix cases 0, 3 and 13 and put each argument in its
 * slot. The two generic constructors take the case number and the slots from the caller in
 * different parameter orders, so a caller must put each value in the slot its case reads. Cases 0
 * through 12 act through captured state, callbacks, coroutine scopes or view models and return
 * Unit; only the final branch returns something else.
 */
package onboarding3

import analytics.AnalyticsManager
import analytics.AnalyticsTracker
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.onboarding.ActionCallback
import app.collection.TabPositionLoadCoroutine
import app.collection.paging.SeriesFilter
import app.listitem.OnBoardingBackHandlerState
import app.nps2.NpsEvent
import app.nps2.NpsViewModel
import app.nps2.SubmitScore
import app.onboarding.fitness.QuestionProvider
import app.onboarding13.HeightPickerState
import app.onboarding14.WeightPickerState
import app.onboarding4.FeedbackReason
import app.onboarding4.QuizSubmitLambda
import app.slider.WheelPickerState
import app.playback.VideoPlayer
import app.player.PlayerStateJob
import app.ui.profile.DeleteDialogType
import account.PersonalDetailsState
import app.ui.scaffold.ScaffoldBlockJob
import app.ui.scaffold.ScaffoldStateJob
import app.workout.PlanState
import com.bralerio.onboarding.domain.model.Occasion
import onboarding4.OnBoardingUser
import common.goToNextStep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nps.feedback.FeedbackViewModel
import units2.MeasurementSystem
import viewmodel.CoroutineViewModel

/**
 * Click handlers of several screens in one class; [caseIndex] selects the handler that runs.
 */
internal class OnboardingActionLambda : () -> Any? {
    /**
     * Selects the branch of invoke; any value outside 0 through 12, including the 13 set by the
     * question constructor, runs the final branch.
     */
    val caseIndex: Int
    /**
     * The meaning of each slot depends on the case, and invoke casts it without checks, so a slot
     * holding the wrong type shows up only when the handler runs, not when it is built.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?

    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val user = secondCapture as State<OnBoardingUser>
                val builderScreen = firstCapture as OnBoardingBackHandlerState
                @Suppress("UNCHECKED_CAST")
                val currentScreen = thirdCapture as MutableState<ScreenState>
                // The occasion is read from the State at click time, so the latest choice decides
                // between advancing the flow and switching to the date screen.
                if (user.value.occasion == Occasion.NO) {
                    goToNextStep(builderScreen.onBoardingViewModel)
                } else {
                    currentScreen.value = ScreenState.DATE
                }
                return Unit
            }
            1 -> {
                val personalDetailsState = secondCapture as PersonalDetailsState
                @Suppress("UNCHECKED_CAST")
                val openAlertDialog = thirdCapture as (DeleteDialogType) -> Unit
                @Suppress("UNCHECKED_CAST")
                val openDeleteAccountScreen = firstCapture as () -> Unit
                // Users without a subscription get the delete-data dialog; subscribers go straight
                // to the delete-account screen.
                if (!personalDetailsState.hasSubscription) {
                    openAlertDialog(DeleteDialogType.DialogDeleteData)
                } else {
                    openDeleteAccountScreen()
                }
                return Unit
            }
            2 -> {
                val wholeNumberState = secondCapture as WheelPickerState
                val fractionalNumberState = thirdCapture as WheelPickerState
                @Suppress("UNCHECKED_CAST")
                val onResult = firstCapture as (Double) -> Unit
                // Both wheels need a value, or onResult is never called; the two are joined as
                // text, so whole 5 and fraction 3 give "5.3", which parses to 5.3.
                val whole = wholeNumberState.isScrollingState.value
                val fraction = fractionalNumberState.isScrollingState.value
                if (whole != null && fraction != null) {
                    onResult("$whole.$fraction".toDouble())
                }
                return Unit
            }
            3 -> {
                val onSubmit = firstCapture as QuizSubmitLambda
                @Suppress("UNCHECKED_CAST")
                val selectedReason = secondCapture as State<FeedbackReason>
                @Suppress("UNCHECKED_CAST")
                val feedbackText = thirdCapture as State<String>
                // Reason and text are read when the button is clicked, not when the handler is
                // built.
                onSubmit.submit(selectedReason.value, feedbackText.value)
                return Unit
            }
            4 -> {
                val coroutineScope = secondCapture as CoroutineScope
                val playerState = firstCapture as VideoPlayer
                @Suppress("UNCHECKED_CAST")
                coroutineScope.launch(block = PlayerStateJob(thirdCapture as (() -> Unit)?, playerState, null))
                return Unit
            }
            5 -> {
                val analyticsTracker = thirdCapture as AnalyticsTracker
                val navController = firstCapture as NavController
                @Suppress("UNCHECKED_CAST")
                val selectedInstructorState = secondCapture as State<PlanState?>
                val planState = selectedInstructorState.value
                // The key is null when no plan is selected or the plan has no instructor, and the
                // event is still sent with that null; tracking comes before popBackStack.
                val instructorAnalyticsKey = planState?.instructor?.getAnalyticsKey()
                AnalyticsTracker.trackEvent(
                    analyticsTracker,
                    "workout_builder_instructor__select__click",
                    arrayOf(Pair("instructor", instructorAnalyticsKey)),
                )
                navController.popBackStack()
                return Unit
            }
            6 -> {
                val coroutineScope = secondCapture as CoroutineScope
                val onStartClick = thirdCapture as ActionCallback
                val localScaffoldState = firstCapture as ScaffoldState
                // launch does not wait for the ScaffoldStateJob block, so onStartClick runs as
                // soon as the block is scheduled, not after it finishes.
                coroutineScope.launch(block = ScaffoldStateJob(localScaffoldState, null))
                onStartClick()
                return Unit
            }
            7 -> {
                val coroutineScope = secondCapture as CoroutineScope
                val localScaffoldState = thirdCapture as ScaffoldState
                @Suppress("UNCHECKED_CAST")
                val showAction = firstCapture as () -> Unit
                // This handler calls neither the scaffold state nor showAction itself; both are
                // passed to ScaffoldBlockJob inside the launched coroutine.
                coroutineScope.launch(block = ScaffoldBlockJob(localScaffoldState, showAction, null))
                return Unit
            }
            8 -> {
                val coroutineScope = secondCapture as CoroutineScope
                val selectedTabState = thirdCapture as PagerState
                val lastOpenedTab = firstCapture as SeriesFilter
                // The pager state and the last opened tab go to TabPositionLoadCoroutine, and the
                // handler returns as soon as the coroutine is launched.
                coroutineScope.launch(block = TabPositionLoadCoroutine(selectedTabState, lastOpenedTab, null))
                return Unit
            }
            9 -> {
                val heightPickerState = secondCapture as HeightPickerState
                val safeUnits = thirdCapture as MeasurementSystem
                @Suppress("UNCHECKED_CAST")
                val onUnitsChanged = firstCapture as (MeasurementSystem) -> Unit
                val unit = heightPickerState.unitsState.isScrollingState.value
                // Calls back only when the unit wheel holds a value that differs from safeUnits;
                // for example, METRIC on the wheel with safeUnits METRIC changes nothing, and a
                // null wheel value is ignored.
                if (unit != null && heightPickerState.unitsState.isScrollingState.value != safeUnits) {
                    onUnitsChanged(unit)
                }
                return Unit
            }
            10 -> {
                val yogaNpsViewModel = thirdCapture as NpsViewModel
                val viewModel = firstCapture as FeedbackViewModel
                @Suppress("UNCHECKED_CAST")
                val rating = secondCapture as State<Int>
                val score = rating.value
                // The day value is converted with toInt and passed to SubmitScore together with
                // the current rating; that block then runs through CoroutineViewModel.launch on
                // the NPS view model.
                val day = viewModel.npsSurveyInteractor.day.value.toInt()
                CoroutineViewModel.launch(
                    yogaNpsViewModel,
                    null,
                    false,
                    null,
                    SubmitScore(yogaNpsViewModel, day, score, null),
                    7,
                )
                return Unit
            }
            11 -> {
                val weightPickerState = thirdCapture as WeightPickerState
                val userUnits = firstCapture as MeasurementSystem
                @Suppress("UNCHECKED_CAST")
                val safeOnUnitsChanged = secondCapture as State<(MeasurementSystem) -> Unit>
                val unit = weightPickerState.unitsState.isScrollingState.value
                // Same rule as case 9, but compared against userUnits, and the callback is read
                // from a State at click time, so the most recent callback is the one called.
                if (unit != null && weightPickerState.unitsState.isScrollingState.value != userUnits) {
                    safeOnUnitsChanged.value(unit)
                }
                return Unit
            }
            12 -> {
                val analyticsManager = secondCapture as AnalyticsManager
                val feedbackViewModel = thirdCapture as FeedbackViewModel
                val yogaNpsViewModel = firstCapture as NpsViewModel
                val npsDay = feedbackViewModel.npsSurveyInteractor.day.value
                val npsSurveyTags: List<*> = feedbackViewModel.userInteractor.selectedTags()
                // The NPS day and the selected tags are tracked first; after that, the view model
                // gets a Feedback(true) event.
                AnalyticsManager.trackEvent(
                    analyticsManager,
                    "nps_survey__submit__click",
                    arrayOf(
                        Pair("nps_day", npsDay),
                        Pair("nps_tags", npsSurveyTags),
                    ),
                )
                yogaNpsViewModel.onEvent(NpsEvent.Feedback(true))
                return Unit
            }
            else -> {
                val questionProvider = thirdCapture as QuestionProvider
                @Suppress("UNCHECKED_CAST")
                val user = secondCapture as State<OnBoardingUser>
                val builderScreen = firstCapture as OnBoardingBackHandlerState
                // Looks up the answer for the provider's category. A null problem-zone map or a
                // missing key gives null, which calls setState(false) and is also the returned
                // result.
                val answers = user.value.problemZones
                val answer = answers?.get(questionProvider.category)
                builderScreen.setState(answer != null)
                return answer
            }
        }
    }

    /**
     * Fixes case 3, the quiz submit handler.
     */
    constructor(
        onSubmit: QuizSubmitLambda,
        selectedReason: MutableState<FeedbackReason?>,
        feedbackText: MutableState<String>,
    ) {
        caseIndex = 3
        firstCapture = onSubmit
        secondCapture = selectedReason
        thirdCapture = feedbackText
    }

    /**
     * Fixes case 0, the continue handler of the occasion screen.
     */
    constructor(
        user: MutableState<OnBoardingUser>,
        builderScreen: OnBoardingBackHandlerState,
        currentScreen: MutableState<ScreenState>,
    ) {
        caseIndex = 0
        secondCapture = user
        firstCapture = builderScreen
        thirdCapture = currentScreen
    }

    /**
     * Generic constructor taking the slots in third, first, second order; its second slot must be
     * a MutableState, which fits cases that read that slot as a State, such as 5, 10 and 11.
     */
    constructor(
        thirdCapture: Any?,
        firstCapture: Any?,
        secondCapture: MutableState<*>,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Generic constructor taking the slots in second, third, first order; the caller must match
     * caseIndex to the values given, since they are only cast later in invoke.
     */
    constructor(
        secondCapture: Any?,
        thirdCapture: Any?,
        firstCapture: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
    }

    /**
     * Case 13 has no branch of its own, so invoke runs its final branch for it.
     */
    constructor(
        questionProvider: QuestionProvider,
        user: MutableState<OnBoardingUser>,
        builderScreen: OnBoardingBackHandlerState,
    ) {
        caseIndex = 13
        thirdCapture = questionProvider
        secondCapture = user
        firstCapture = builderScreen
    }
}
