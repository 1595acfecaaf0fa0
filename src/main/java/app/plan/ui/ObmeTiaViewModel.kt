/*
 * Holds the plan settings screen state and turns UI events into state edits, navigation effects
 * and a save on exit. Init or RetryLoading loads plan info and SolteBex data into the state, then
 * completes initialObmeTia with the loaded settings as the baseline. Click events send
 * NavigateEvent effects that carry the current value to an editor screen, and the New* events
 * write the edited value back. On back press or plan confirmation, the state is rebuilt as
 * SolteBexSettings and compared with the baseline. A difference is saved, the user refreshed and
 * CloseScreen sent; no difference closes at once.
 */
package app.plan.ui

import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.error.AppError
import app.onboarding11.Feature
import app.mvi.ErrorLogger
import app.mvi.StateViewModel
import app.consent.state.SolteBexSettings
import app.plan2.SolteBexLoader
import app.plan2.PlanInfoLoader
import app.plan2.PlanUpdater
import app.plan5.ClickChoosePlan
import app.plan5.ClickPlanDuration
import app.plan5.ClickPracticeDuration
import app.plan5.ClickZenveRia
import app.plan5.ClickSavasana
import app.plan5.ClickYogaLevel
import app.plan.state.CloseScreen
import app.plan5.Init
import app.plan5.NavigateEvent
import app.plan5.OnBackPress
import app.plan5.PlanEvent
import app.plan5.ObmeTiaState
import app.plan5.RetryLoading
import app.plan5.SideEffect
import app.analytics.plan.PlanScreenSource as PlanSelectionSource
import app.settings.plan.ChoosePlanArgs
import app.settings.plan.ChoosePlanDestination
import app.settings.plan.PlanDurationNavType
import app.settings.plan.PracticeDurationArgument
import app.settings.plan.ProblemZonesArgument
import app.settings.plan.SavasanaSettingsDestination
import app.settings.plan.YogaLevelArgument
import app.user2.RefreshUserInteractor
import app.user2.UserFeatureObserver
import app.user2.UserProfileProvider
import app.ui6.toPlanType as toInstructorType
import app.ui6.yogaType
import app.navigation.WorkoutStyle as YogaType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.Continuation

class ObmeTiaViewModel(
    getObmeTiaInteractor: PlanInfoLoader,
    updateObmeTiaInteractor: PlanUpdater,
    getSolteBexInteractor: SolteBexLoader,
    syncUserInteractor: RefreshUserInteractor,
    isUserHasAccessToFeatureInteractor: UserFeatureObserver,
    analyticsTracker: AnalyticsTracker,
    getUserInteractor: UserProfileProvider,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger,
) : StateViewModel<ObmeTiaState, PlanEvent, SideEffect>(
    ObmeTiaState.DEFAULT,
    dispatcher,
    logger,
) {
    /**
     * These three are internal rather than private, so code elsewhere in the module can reach
     * them; trackScreenLoad hands this view model to ObmeTiaLoadedEvent.
     */
    internal val getObmeTiaInteractor = getObmeTiaInteractor
    private val updateObmeTiaInteractor = updateObmeTiaInteractor
    private val getSolteBexInteractor = getSolteBexInteractor
    private val syncUserInteractor = syncUserInteractor
    internal val analyticsTracker = analyticsTracker
    internal val getUserInteractor = getUserInteractor

    // Completed with the settings loaded on start; compared with the edited state when the screen closes.
    private val initialObmeTia = CompletableDeferred<SolteBexSettings>()

    /**
     * Init is handled first, so loading starts at construction. Feature-access updates for
     * Feature.PLAN are then bound, and the lambda turns each Boolean into an UpdatePlanAccess
     * event that sets hasAccessToPlan.
     */
    init {
        handleEvent(Init)
        bindStateTransform(isUserHasAccessToFeatureInteractor.observeFeatures(Feature.PLAN)) { hasAccessToPlan: Boolean, _: Continuation<PlanEvent> ->
            PlanEvent.UpdatePlanAccess(hasAccessToPlan)
        }
    }

    /**
     * Clearing loading on error matters because checkChangesAndCloseScreen ignores back presses
     * while loading is true.
     */
    override fun Transaction.onError(appError: AppError) {
        modify { copy(loading = false) }
    }

    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { copy(loading = isLoading) }
    }

    override fun Transaction.handleEvent() {
        when (val event = event) {
            // Both start the same load with the loading flag shown. A retry after a successful
            // load still refills the state, but it cannot replace the baseline, since the deferred
            // completes only once.
            Init, RetryLoading -> launchInTransaction(showLoading = true) { planLoadCoroutine() }
            ClickChoosePlan -> {
                analyticsTracker.trackEventWithPairs("plan_selection__open__click", "source" to "plan_settings")
                navigateTo(
                    NavigateToPlanAction(),
                    ChoosePlanArgs(
                        zenveTec = state.planType,
                        source = PlanSelectionSource.PLAN_SETTINGS,
                    ),
                )
            }

            // The callable reference's invoke serves as the (NavController, PlanDuration) -> Unit
            // passed to navigateTo, with the current planDuration as its argument.
            ClickPlanDuration -> navigateTo(
                DurationNavigationAction(2, PlanDurationNavType, PlanDurationNavType::class.java, "navigate", "navigate(Landroidx/navigation/NavController;Lapp/consent/state/SolteBexSettings\$PlanDuration;)V", 0)::invoke,
                state.planDuration,
            )

            ClickPracticeDuration -> navigateTo(PracticeDurationNavAction(), state.practiceDuration)

            ClickZenveRia -> navigateTo(ProblemZonesNavAction(), state.problemZones)

            ClickSavasana -> navigateTo(SavasanaNavAction(), state.savasanaEnabled)

            ClickYogaLevel -> navigateTo(YogaLevelNavAction(), state.fitnessLevel)

            OnBackPress -> checkChangesAndCloseScreen()

            is PlanEvent.NewYogaLevel -> modify { copy(fitnessLevel = event.fitnessLevel) }
            is PlanEvent.NewZenveRia -> modify { copy(problemZones = event.problemZones) }
            is PlanEvent.NewPlanDuration -> modify { copy(planDuration = event.planDuration) }
            is PlanEvent.NewPracticeDuration -> modify { copy(practiceDuration = event.practiceDuration) }
            is PlanEvent.NewSavasana -> modify { copy(savasanaEnabled = event.enabled) }
            is PlanEvent.NewIsActivePlan -> modify { copy(isActivePlan = event.isActivePlan) }
            is PlanEvent.UpdatePlanAccess -> modify { copy(hasAccessToPlan = event.hasAccessToPlan) }
            is PlanEvent.ConfirmPlanChanges -> {
                // planType is written before the check so that the confirmed plan is part of the
                // settings compared and saved.
                modify {
                    copy(
                        planType = event.newPlan,
                    )
                }
                checkChangesAndCloseScreen()
            }

            is PlanEvent.TrackScreenLoad ->
                launchInTransaction { trackScreenLoad(event.source, event.isActivePlan) }
        }
    }

    // True when the active flag, problem zones or fitness level differ from the loaded settings.
    private fun SolteBexSettings.isStateChanged() =
        initialObmeTia.getCompleted().run {
            // Worked case: a baseline isActivePlan of true and an edited false give xor true, so
            // the result is true even when zones and level match. Durations, savasana and plan
            // type play no part here. It is only called from saveObmeTia, after the baseline
            // exists, so getCompleted does not throw.
            isActivePlan.xor(this@isStateChanged.isActivePlan).or(problemZones != this@isStateChanged.problemZones)
                .or(fitnessLevel != this@isStateChanged.fitnessLevel)
        }

    private fun Transaction.checkChangesAndCloseScreen() {
        // Returning while loading avoids starting a second save during a pending load or save.
        // Returning before the baseline exists keeps getCompleted below from throwing, so back
        // press does nothing until a load has succeeded.
        if (state.loading) return
        if (!initialObmeTia.isCompleted) return
        // Somatic yoga gets a null instructor; any other plan type maps its instructor through
        // toInstructorType.
        val settings = state
            .run {
                SolteBexSettings(
                    fitnessLevel = fitnessLevel,
                    problemZones = problemZones,
                    planDuration = planDuration,
                    practiceDuration = practiceDuration,
                    savasanaEnabled = savasanaEnabled,
                    isActivePlan = isActivePlan,
                    planType = planType.yogaType,
                    instructor = if (planType.yogaType == YogaType.SOMATIC_YOGA) null else planType.toInstructorType(),
                )
            }
        // Compared by equals against the whole baseline, so a change to any field, durations and
        // savasana included, leads to a save.
        if (settings != initialObmeTia.getCompleted()) {
            launchInTransaction(showLoading = true) { saveObmeTia(settings) }
        } else {
            sendEffect(CloseScreen)
        }
    }

    /**
     * Navigation is deferred: the effect carries a closure with the argument captured now, and it
     * runs only when the effect's receiver supplies a NavController.
     */
    private fun <T> Transaction.navigateTo(
        navigate: (NavController, T) -> Unit,
        argument: T,
    ) {
        sendEffect(NavigateEvent { navController -> navigate(navController, argument) })
    }

    private suspend fun Transaction.planLoadCoroutine() {
        // The two loads run in sequence, and loadSolteBex is called with false. If either throws,
        // nothing below runs and the baseline stays incomplete.
        val settings = getObmeTiaInteractor.loadPlanInfo()
        val solteBex = getSolteBexInteractor.loadSolteBex(false)
        modify {
            copy(
                fitnessLevel = settings.fitnessLevel,
                problemZones = settings.problemZones,
                planDuration = settings.planDuration,
                savasanaEnabled = settings.savasanaEnabled,
                isActivePlan = settings.isActivePlan,
                planType = solteBex.zenveTec,
                practiceDuration = settings.practiceDuration,
            )
        }
        // Completed after the state is written, so once the baseline exists the state already
        // holds the loaded values. A later complete call returns false and keeps the first value.
        initialObmeTia.complete(settings)
    }

    private suspend fun Transaction.saveObmeTia(plan: SolteBexSettings) {
        // The full settings are saved together with the narrower changed flag from isStateChanged.
        // CloseScreen is sent only after both the update and the user refresh return.
        updateObmeTiaInteractor.generatePlan(plan, plan.isStateChanged())
        syncUserInteractor.refreshUser()
        sendEffect(CloseScreen)
    }

    private suspend fun trackScreenLoad(source: String?, isActivePlan: Boolean) {
        // plan2: the screen-load event (its settings read again) is ObmeTiaLoadedEvent.
        ObmeTiaLoadedEvent(this, source, isActivePlan).invoke()
    }
}
