package plan.settings

import app.base.Navigable
import app.base.OnCheckYogaLevel
import app.base.YogaLevelNavigables
import app.base.YogaLevelState
import app.error.ErrorState
import app.mvi.ErrorLogger
import app.plan2.PlanInfoLoader
import app.plan2.PlanUpdater
import app.plan6.NavigateEffect
import app.plan6.ObmeTiaSelector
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
) : app.plan6.ObmeTiaViewModel<YogaLevelState, Navigable>(
    initialState = YogaLevelState.DEFAULT,
    dispatcher = dispatcher,
    initialAction = YogaLevelNavigables.Load,
    settingsSelector = ObmeTiaSelector { it.fitnessLevel },
    updateObmeTiaInteractor = updateObmeTiaInteractor,
    syncUserInteractor = syncUserInteractor,
    getObmeTiaInteractor = getObmeTiaInteractor,
    logger = logger
) {
    // The save button is off while loading or saving (the screen reads loading).
    override fun Transaction.onLoadingChanged(isLoading: Boolean) {
        modify { it.copy(loading = isLoading) }
    }

    // Errors become a one-off toast effect with localized text and leave the screen state
    // unchanged.
    override fun Transaction.onError(appError: ErrorState) {
        val error = LocalizedStrings.error(appError)
        sendEffect(ShowErrorToast(error))
    }

    override fun Transaction.handleAction() {
        val transaction = this
        // Every event is cast to Navigable (the screen's event type; YogaLevelNavigables holds its
        // Load and Save), so any other event type throws ClassCastException here.
        when (val event = transaction.event as Navigable) {
            YogaLevelNavigables.Load -> transaction.launchInTransaction(showLoading = true) {
                val settings = loadObmeTia()
                // Both levels start at the loaded one (the saved level and the checked row).
                modify { it.copy(currentYogaLevel = settings.fitnessLevel, checkedLevel = settings.fitnessLevel) }
            }

            YogaLevelNavigables.Save -> {
                // Keeps every loaded setting except fitnessLevel, which takes the checked level;
                // if Load has not finished, obmeTia is null and null is passed on.
                val settings = obmeTia?.copy(fitnessLevel = transaction.currentState().checkedLevel)
                transaction.updateObmeTia(settings, onSuccess = { sendEffect(NavigateEffect { it.popBackStack() }) }, mapSettings = { it })
            }

            is OnCheckYogaLevel -> {
                val yogaLevel = event.yogaLevel
                transaction.modify { it.copy(buttonEnabled = yogaLevel != it.currentYogaLevel, checkedLevel = yogaLevel) }
            }
        }
    }
}
