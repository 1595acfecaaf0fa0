/*
 * Drives the promotion screen as a state machine. User actions enter handleEvent, which updates
 * SyroFenState through modify, logs analytics and emits one-shot effects such as navigation or an
 * error toast. On creation it dispatches InitialAction, which starts a task with showLoading set
 * and sets hasBeenShown only after a delay. Not now and Set up both persist bigScreenPromoted as
 * true before navigating, while Close navigates without writing it.
 */
package syrofen

import analytics3.BiggerScreenSetupClickEvent
import app.analytics3.BiggerScreenViewEvent
import app.analytics7.VideoScreenAnalytics as AnalyticsTracker
import app.datastore2.writeValue
import app.db.BigScreenPromotedInteractor
import app.error.AppError
import app.mvi.StateViewModel
import app.navigation.WorkoutPoint
import app.navigation.compose.Destination
import app.promotion.bigscreen.SyroFenState
import app.promotion.bigscreen.CloseAction
import app.promotion.bigscreen.InitialAction
import app.promotion.bigscreen.NavigateToDestination
import app.promotion.bigscreen.NotNowAction
import app.promotion.bigscreen.PromotionAction
import app.promotion.bigscreen.PromotionUserAction
import app.promotion.bigscreen.SetupAction
import app.promotion.bigscreen.ShowErrorToast
import app.promotion.bigscreen.ShownAction
import app.scanner.ui.BigScreenSetupScreen
import app.ui5.OblaNiaDestination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

class SyroFenViewModel(
    private val arguments: WorkoutPoint,
    private val bigScreenPromotedInteractor: BigScreenPromotedInteractor,
    private val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<SyroFenState, PromotionUserAction, PromotionAction>(
    initialState = SyroFenState.DEFAULT,
    dispatcher = dispatcher,
) {
    /**
     * Because InitialAction is sent from init, the analytics update and the delay start as soon as
     * the view model is constructed.
     */
    init {
        handleEvent(InitialAction)
    }

    /**
     * Errors from InitialAction and ShownAction are kept in state so the screen can render them.
     * Errors from any other event become a ShowErrorToast effect and leave state unchanged.
     */
    override fun Transaction.onError(appError: AppError) {
        when (event) {
            InitialAction, ShownAction -> modify { copy(appError = appError) }
            else -> sendEffect( ShowErrorToast(appError))
        }
    }

    override fun Transaction.onLoading(isActive: Boolean) {
        modify { copy(isLoading = isActive) }
    }

    override fun Transaction.handleEvent() {
        when (event) {
            InitialAction -> {
                analyticsTracker.updateFromVideoScreen(arguments)
                // Resetting hasBeenShown to false first means the flag is false for the whole
                // delay, even if the state held true before.
                modify { copy(hasBeenShown = false) }
                launchInTransaction(showLoading = true) {
                    // delay takes milliseconds, so hasBeenShown turns true about 3 seconds after
                    // InitialAction, and only if the coroutine is not cancelled first.
                    delay(3000)
                    modify {
                        copy(hasBeenShown = true)
                    }
                }
            }

            ShownAction -> analyticsTracker.trackEvent(BiggerScreenViewEvent())
            // Close navigates at once and does not write bigScreenPromoted, so the stored flag
            // keeps whatever value it had.
            CloseAction -> {
                analyticsTracker.trackEvent(BiggerScreenSetupClickEvent("close"))
                sendEffect( NavigateToDestination(closeDestination()))
            }

            NotNowAction -> {
                analyticsTracker.trackEvent(BiggerScreenSetupClickEvent("not_now"))
                launchInTransaction {
                    // The write comes before sendEffect in the same coroutine, so navigation is
                    // sent only after writeValue returns. If writeValue throws, sendEffect is
                    // never reached.
                    bigScreenPromotedInteractor.repository.settings.bigScreenPromoted.writeValue(true)
                    sendEffect( NavigateToDestination(closeDestination()))
                }
            }

            SetupAction -> {
                analyticsTracker.trackEvent(BiggerScreenSetupClickEvent("setup"))
                launchInTransaction {
                    bigScreenPromotedInteractor.repository.settings.bigScreenPromoted.writeValue(true)
                    sendEffect(
                        NavigateToDestination(
                            Destination { navController ->
                                BigScreenSetupScreen.navigateWithTypedArgs(navController, arguments) {
                                    // launchSingleTop stops a second copy of the setup screen from
                                    // being pushed when it is already on top, for example after a
                                    // repeated tap.
                                    launchSingleTop = true
                                }
                            },
                        ),
                    )
                }
            }
        }
    }

    /**
     * Close and NotNow both use this destination and forward the same WorkoutPoint the view model
     * received at creation.
     */
    private fun closeDestination() = Destination { navController ->
        OblaNiaDestination.navigateWithTypedArgs(navController, arguments) {
            launchSingleTop = true
        }
    }
}
