/*
 * Holds the plan selection state and handles four events: loading, picking a candidate, cancelling
 * and submitting it. Load reads the saved settings and the user, resolves the current plan and
 * writes it to both currentZenveTec and newZenveTec. OnStartPlanClick replaces only newZenveTec
 * and opens the confirmation route, and CancelPlanClick and SubmitPlanClick then act on that
 * candidate. Submit writes the candidate into the settings and copies it into currentZenveTec only
 * after a successful update; the screen marks currentZenveTec as selected. Navigation is sent as
 * NavigateEffect values that the screen carries out.
 */
package app.compose.lambda

import analytics.AnalyticsTracker
import app.analytics.plan.SubscriptionAction as PlanConfirmationAction
import app.analytics.plan.PlanConfirmationActionClickEvent
import app.analytics.plan.PlanConfirmationScreenLoadEvent
import app.analytics.plan.PlanNewPlanClickEvent
import app.analytics.plan.PlanScreenLoadEvent
import app.analytics.plan.PlanScreenSource
import app.environment.AppEnvironment
import app.mvi.ErrorLogger
import app.mvi.StateViewModel
import app.navigation.compose.PlanConfirmationRoute
import app.plan2.PlanInfoLoader as GetObmeTiaInteractor
import app.plan2.PlanUpdater as UpdateObmeTiaInteractor
import app.plan6.NavigateEffect
import app.plan6.ObmeTiaViewModel
import app.training.InstructorType
import app.ui6.toPlanType as toInstructorType
import app.ui6.track
import app.ui6.yogaType
import app.user2.UserProfileProvider as GetUserInteractor
import app.user2.RefreshUserInteractor as SyncUserInteractor
import zenvetec.ChoosePlanEvent
import zenvetec.OnStartPlanClick
import zenvetec.ChoosePlanState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

/** ViewModel for plan selection and switching. */
class ZenveTecViewModel(
    private val source: PlanScreenSource,
    getObmeTiaInteractor: GetObmeTiaInteractor,
    private val getUserInteractor: GetUserInteractor,
    private val analyticsTracker: AnalyticsTracker,
    environment: AppEnvironment,
    updateObmeTiaInteractor: UpdateObmeTiaInteractor,
    syncUserInteractor: SyncUserInteractor,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger,
) : ObmeTiaViewModel<ChoosePlanState, ChoosePlanEvent>(
    initialState = ChoosePlanState.DEFAULT,
    dispatcher = dispatcher,
    load = ChoosePlanEvent.Load,
    navigateEffect = NavigateEffect { navController -> environment.navigateBack(navController) },
    updateObmeTiaInteractor = updateObmeTiaInteractor,
    syncUserInteractor = syncUserInteractor,
    getObmeTiaInteractor = getObmeTiaInteractor,
    errorHandlingDispatcher = logger,
) {

    // This runs with true and then false around the plan update in SubmitPlanClick, and the flag
    // is what the screen passes to ContentPanel as loading.
    override fun Transaction.setLoading(isLoading: Boolean) {
        changeState { copy(loading = isLoading) }
    }

    // Runs for each event inside a Transaction, whose changeState, currentState and sendEffect the
    // branches use.
    override fun Transaction.onEvent() {
        val event = this.event
        when (event) {
            // firstOrNull takes only the first user emission, or null if the flow ends without
            // one, and a null user passes a null gender to resolveYogaType. Because newZenveTec
            // starts as the current plan, a cancel before any pick reports the saved plan.
            ChoosePlanEvent.Load -> launchInTransaction(
                withProgressOverlay = true,
                block = {
                    val settings = loadObmeTia()
                    val user = getUserInteractor().firstOrNull()
                    val currentZenveTec = InstructorType.resolveYogaType(settings.planType, settings.instructor, user?.gender)
                    changeState { copy(currentZenveTec = currentZenveTec, newZenveTec = currentZenveTec) }
                    analyticsTracker.track(PlanScreenLoadEvent(currentPlan = currentZenveTec, source = source))
                },
            )

            // The tracked plan is the candidate that was picked. newZenveTec is not reset here,
            // only the back stack is popped.
            ChoosePlanEvent.CancelPlanClick -> {
                val planName = currentState.newZenveTec
                analyticsTracker.track(
                    PlanConfirmationActionClickEvent(newPlan = planName, source = source, action = PlanConfirmationAction.CANCEL)
                )
                sendEffect(NavigateEffect { navController -> navController.popBackStack() })
            }

            ChoosePlanEvent.SubmitPlanClick -> {
                // When obmeTia is null, settings is null too and is passed on as it is.
                val settings = obmeTia?.let { settings ->
                    val yogaType = currentState.newZenveTec.yogaType
                    // This may be null. takeIf keeps it only when it is not an internal
                    // instructor: an internal one becomes null, a null stays null, and any other
                    // is written as is.
                    val instructor = currentState.newZenveTec.toInstructorType()
                    settings.copy(
                        planType = yogaType,
                        instructor = instructor.takeIf { type -> type?.isInternalInstructor() != true }, // discard internal instructor
                    )
                }
                // onSuccess copies the candidate into currentZenveTec, so the selection list marks
                // it as selected. The error handler does nothing, so after a failure
                // currentZenveTec still holds the old plan.
                updateObmeTia(
                    settings = settings,
                    onLoading = { isLoading -> setLoading(isLoading) },
                    onSuccess = { changeState { copy(currentZenveTec = newZenveTec) } },
                    onError = {},
                )
            }

            is OnStartPlanClick -> {
                val selectedType = event.plan
                // The candidate is stored before navigating, so later CancelPlanClick and
                // SubmitPlanClick events read this plan from newZenveTec.
                changeState { copy(newZenveTec = selectedType) }
                // Each pick is tracked twice, first as the click and then as the confirmation
                // screen load, both with the same plan and source.
                analyticsTracker.track(PlanNewPlanClickEvent(newPlan = selectedType, source = source))
                analyticsTracker.track(PlanConfirmationScreenLoadEvent(newPlan = selectedType, source = source))
                sendEffect(NavigateEffect { navController -> navController.navigate(PlanConfirmationRoute(source)) })
            }
        }
    }
}
