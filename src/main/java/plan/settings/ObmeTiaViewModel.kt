package plan.settings

import app.base.OnCheckYogaLevel
import app.base.YogaLevelNavigables
import app.base.YogaLevelState
import app.error.ErrorState
import app.mvi.ErrorLogger
import app.mvi.StateViewModel.Transaction
import app.plan2.PlanInfoLoader
import app.plan2.PlanUpdater
import app.plan6.NavigateEffect
import app.plan6.ShowErrorToast
import app.ui.strings.LocalizedStrings
import app.user2.RefreshUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Yoga-level settings screen: it starts from YogaLevelState.DEFAULT and dispatches Load as its
 * first event, so settings are fetched without any user action.
 */
class ObmeTiaViewModel(
    getObmeTiaInteractor: PlanInfoLoader,
    updateObmeTiaInteractor: PlanUpdater,
    syncUserInteractor: RefreshUserInteractor,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger
) : app.plan6.ObmeTiaViewModel(
    initialState = YogaLevelState.DEFAULT,
    dispatcher = dispatcher,
    initialEvent = YogaLevelNavigables.Load,
    effectCallback = NavigateEffect { },
    updateObmeTiaInteractor,
    syncUserInteractor,
    getObmeTiaInteractor,
    logger
) {
    override fun onSaveEnabledChanged(transaction: Transaction, enabled: Boolean) {
        transaction.modify { it.copy(enableSaveButton = enabled) }
    }

    // Errors become a one-off toast effect with localized text and leave the screen state
    // unchanged.
    override fun onError(transaction: Transaction, appError: ErrorState) {
        val error = LocalizedStrings.error(appError)
        sendEffect(transaction, ShowErrorToast(error))
    }

    override fun onEvent(transaction: Transaction) {
        // Every event is cast to YogaLevelNavigables, so any other event type throws
        // ClassCastException here.
        when (val event = transaction.event as YogaLevelNavigables) {
            YogaLevelNavigables.Load -> launchInTransaction(transaction, showLoading = true) {
                val settings = loadObmeTia()
                modify { it.copy(obmeTia = settings) }
            }

            YogaLevelNavigables.Save -> {
                // Keeps every loaded setting except fitnessLevel, which takes the checked level;
                // if Load has not finished, obmeTia is null and null is passed on.
                val settings = obmeTia?.copy(fitnessLevel = transaction.currentState().checkedLevel)
                updateObmeTia(transaction, settings, onSuccess = { }, onError = { })
            }

            is OnCheckYogaLevel -> {
                val yogaLevel = event.yogaLevel
                transaction.modify { it.copy(checkedLevel = yogaLevel) }
            }
        }
    }
}
