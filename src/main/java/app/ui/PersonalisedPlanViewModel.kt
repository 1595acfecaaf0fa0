/*
 * Holds the plan-created screen's state and turns its events into launched transactions.
 * Construction fires ScreenLoaded at once, which tracks the screen load and launches
 * ScreenLoadBlock. SeeProgramClicked runs loadPlan with loading shown, and SecondaryActionClicked
 * launches SecondaryActionBlock. The mutable plan is shared with loadPlan and
 * trackSeeProgramClick: it decides both the navigation target and which analytics fields are sent.
 */
package app.ui

import analytics.AnalyticsTracker
import app.environment.OnboardingFlowEnvironment
import app.mvi.StateViewModel
import app.plancreated.NavigationEffect
import app.plancreated.PlanCreatedEvent
import app.plancreated.PlanCreatedState
import app.plancreated.ScreenLoaded
import app.plancreated.SecondaryActionClicked
import app.plancreated.SeeProgramClicked
import app.plancreatedenv.PlanCreatedEnvironment
import app.program.ProgramKind
import app.user.GetUserInteractor
import app.user.GetWebUserAnalyticsInteractor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PersonalisedPlanViewModel(
    val getUserInteractor: GetUserInteractor,
    val analyticsTracker: AnalyticsTracker,
    val getWebUserAnalyticsInteractor: GetWebUserAnalyticsInteractor,
    val environment: PlanCreatedEnvironment,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<PlanCreatedState, PlanCreatedEvent, NavigationEffect>(PlanCreatedState.INITIAL, dispatcher) {
    var isPlanCreated: Boolean = false
    /**
     * null means no plan is set, and loadPlan then navigates from the environment's selected plan
     * instead.
     */
    var plan: ProgramKind? = null

    init {
        // Handling ScreenLoaded here means the load analytics and load block start as soon as the
        // view model is constructed.
        handleEvent(ScreenLoaded)
    }

    // For the menopause plan the tracked plan key comes from the plan selected in the environment.
    suspend fun trackSeeProgramClick() {
        // The click is reported in one of three shapes, chosen by plan.
        val currentPlan = plan
        // With MENOPAUSE, the plan field holds the selected plan's program key. With another
        // non-null plan, it holds the plan's analyticsKey. With null, the event is sent with no
        // fields at all.
        if (currentPlan != ProgramKind.MENOPAUSE) {
            if (currentPlan != null) {
                AnalyticsTracker.trackEventWithPairs(
                    analyticsTracker,
                    "personalised_plan_created__action__click",
                    arrayOf<Pair<String, Any?>>(
                        Pair("action", "see_program"),
                        Pair("plan", plan?.analyticsKey),
                    ),
                )
                return
            }
            analyticsTracker.trackEvent("personalised_plan_created__action__click")
            return
        }
        // Throws ClassCastException if the environment is not an OnboardingFlowEnvironment.
        val selection = (environment as OnboardingFlowEnvironment).getSelectedPlan()
        AnalyticsTracker.trackEventWithPairs(
            analyticsTracker,
            "personalised_plan_created__action__click",
            arrayOf<Pair<String, Any?>>(
                Pair("action", "see_program"),
                Pair("plan", selection.program.key),
            ),
        )
    }

    override fun Transaction.onLoading(
        isLoading: Boolean,
    ) {
        modify(LoadingStateReducer(isLoading, 0))
    }

    override fun Transaction.handleEvent() {
        when (event) {
            ScreenLoaded -> {
                analyticsTracker.trackEvent("personalised_plan_created__screen__load")
                val block = ScreenLoadBlock(this@PersonalisedPlanViewModel, null)
                val context = EmptyCoroutineContext
                // Launched in the transaction with an empty extra context.
                launchInTransaction(context, block = block)
            }
            SeeProgramClicked -> {
                // The transaction is passed into loadPlan so that it can send the navigation
                // effect itself.
                launchInTransaction(showLoading = true) { loadPlan(this) }
            }
            SecondaryActionClicked -> {
                launchInTransaction(block = SecondaryActionBlock(this@PersonalisedPlanViewModel, null))
            }
        }
    }
}
