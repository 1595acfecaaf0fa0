package syrofen

import analytics3.BiggerScreenSetupClickEvent
import app.analytics3.BiggerScreenViewEvent
import app.analytics7.AnalyticsTracker
import app.datastore2.writeValue
import app.db.BigScreenPromotedInteractor
import app.error.AppError
import app.mvi.StateViewModel
import app.mvi.StateViewModel.Transaction
import app.navigation.WorkoutPoint
import app.navigation.compose.Destination
import app.promotion.bigscreen.SyroFenState
import app.promotion.bigscreen.CloseAction
import app.promotion.bigscreen.InitialAction
import app.promotion.bigscreen.NavigateToDestination
import app.promotion.bigscreen.NotNowAction
import app.promotion.bigscreen.PromotionUserAction
import app.promotion.bigscreen.SetupAction
import app.promotion.bigscreen.ShowAppErrorToast
import app.promotion.bigscreen.ShownAction
import app.scanner.ui.BigScreenSetupScreen
import app.ui5.OblaNiaDestination
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

/**
 * Both exits keep the same WorkoutPoint: close and not-now return to the workout player, and setup
 * opens the big-screen setup.
 */
class SyroFenViewModel(
    private val arguments: WorkoutPoint,
    private val bigScreenPromotedInteractor: BigScreenPromotedInteractor,
    private val analyticsTracker: AnalyticsTracker,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<SyroFenState, PromotionUserAction>(
    initialState = SyroFenState.DEFAULT,
    dispatcher = dispatcher,
) {
    init {
        // Queued from construction, so the shown delay starts when the view model is created, not
        // when the screen is first drawn.
        onEvent(InitialAction)
    }

    override fun handleException(transaction: Transaction<PromotionUserAction>, appError: AppError) {
        when (transaction.event) {
            // Failures while loading or tracking the shown event are kept in state; failures from
            // user actions appear once as a toast.
            InitialAction, ShownAction -> transaction.updateState { copy(appError = appError) }
            else -> sendEffect(transaction, ShowAppErrorToast(appError))
        }
    }

    override fun handleLoading(transaction: Transaction<PromotionUserAction>, isActive: Boolean) {
        transaction.updateState { copy(isLoading = isActive) }
    }

    override fun handleEvent(transaction: Transaction<PromotionUserAction>) {
        when (transaction.event) {
            InitialAction -> {
                analyticsTracker.updateFromVideoScreen(arguments)
                transaction.updateState { copy(hasBeenShown = false) }
                // withLoading keeps isLoading true for the 3000 ms delay (3 s); only after that
                // does hasBeenShown become true.
                launchInTransaction(transaction, withLoading = true) {
                    delay(3000)
                    updateState {
                        copy(hasBeenShown = true)
                    }
                }
            }

            ShownAction -> analyticsTracker.trackEvent(BiggerScreenViewEvent())
            CloseAction -> {
                analyticsTracker.trackEvent(BiggerScreenSetupClickEvent("close"))
                // Close leaves without writing bigScreenPromoted, unlike not-now and setup.
                sendEffect(transaction, NavigateToDestination(closeDestination()))
            }

            NotNowAction -> {
                analyticsTracker.trackEvent(BiggerScreenSetupClickEvent("not_now"))
                launchInTransaction(transaction) {
                    // The flag is written before navigation is sent; if the write throws, the
                    // effect below is never sent.
                    bigScreenPromotedInteractor.repository.settings.bigScreenPromoted.writeValue(true)
                    sendEffect(this, NavigateToDestination(closeDestination()))
                }
            }

            SetupAction -> {
                analyticsTracker.trackEvent(BiggerScreenSetupClickEvent("setup"))
                launchInTransaction(transaction) {
                    bigScreenPromotedInteractor.repository.settings.bigScreenPromoted.writeValue(true)
                    sendEffect(
                        this,
                        NavigateToDestination(
                            Destination { navController ->
                                BigScreenSetupScreen.navigateWithTypedArgs(navController, arguments) {
                                    // launchSingleTop avoids pushing a second copy of the setup
                                    // screen if it is already on top.
                                    launchSingleTop = true
                                }
                            },
                        ),
                    )
                }
            }
        }
    }

    private fun closeDestination() = Destination { navController ->
        OblaNiaDestination.navigateWithTypedArgs(navController, arguments) {
            // launchSingleTop avoids pushing a second copy of the player if it is already on top.
            launchSingleTop = true
        }
    }
}
