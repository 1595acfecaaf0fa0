/*
 * Drives the practice duration screen's state: it loads the saved settings, tracks the option the
 * user checks, and saves that option through the base view model's update flow. The state holds
 * two values, the saved duration and the checked one. They match after load and differ once the
 * user picks another option.
 */
package app.practice.settings

import app.error.AppError
import app.mvi.ErrorLogger
import app.plan2.PlanInfoLoader
import app.plan2.PlanUpdater
import app.plan6.NavigateEffect
import app.plan6.ObmeTiaSelector
import app.plan6.ObmeTiaViewModel as BaseObmeTiaViewModel
import app.plan6.ShowErrorToast
import app.ui.strings.error
import app.ui.strings.UiText
import app.user2.RefreshUserInteractor
import kotlinx.coroutines.CoroutineDispatcher
import practice.OnCheckPracticeDuration
import practice.PracticeAction
import practice.PracticeDurationState

class ObmeTiaViewModel(
    getObmeTiaInteractor: PlanInfoLoader,
    updateObmeTiaInteractor: PlanUpdater,
    syncUserInteractor: RefreshUserInteractor,
    dispatcher: CoroutineDispatcher,
    logger: ErrorLogger,
) : BaseObmeTiaViewModel<PracticeDurationState, PracticeAction>(
    initialState = PracticeDurationState.DEFAULT,
    dispatcher = dispatcher,
    initialAction = PracticeAction.Load,
    settingsSelector = ObmeTiaSelector { it.practiceDuration },
    updateObmeTiaInteractor = updateObmeTiaInteractor,
    syncUserInteractor = syncUserInteractor,
    getObmeTiaInteractor = getObmeTiaInteractor,
    logger = logger,
) {

    override fun Transaction.handleAction() {
        when (val currentAction = action) {
            // Both fields start equal after load, so the hint, which compares them, stays hidden
            // until another option is checked.
            PracticeAction.Load -> {
                launchInTransaction(showLoading = true) {
                    val settings = loadObmeTia()
                    modify {
                        copy(
                            currentPracticeDuration = settings.practiceDuration,
                            checkedPracticeDuration = settings.practiceDuration,
                        )
                    }
                }
            }

            // Copies the loaded settings with only the checked duration replaced, and passes null
            // if nothing was loaded. On success the screen is popped off the back stack.
            PracticeAction.Save -> updateObmeTia(
                settings = obmeTia?.copy(
                    practiceDuration = currentState().checkedPracticeDuration
                ),
                onSuccess = { sendEffect(NavigateEffect { it.popBackStack() }) },
                mapSettings = { it },
            )

            is OnCheckPracticeDuration -> {
                val practiceDuration = currentAction.practiceDuration
                // Only the checked value changes; the saved duration keeps its loaded value until
                // the next Load.
                modify {
                    copy(checkedPracticeDuration = practiceDuration)
                }
            }
        }
    }

    override fun Transaction.onLoadingChanged(
        isLoading: Boolean,
    ) {
        // Mirrors the base view model's loading changes into the screen state.
        modify {
            copy(loading = isLoading)
        }
    }

    override fun Transaction.onError(
        appError: AppError,
    ) {
        // Errors become a toast effect with text mapped from the error, and the state is left
        // unchanged.
        sendEffect(
            ShowErrorToast(
                UiText.error(appError),
            )
        )
    }

}
