package app.practice.settings

import app.error.AppError
import app.mvi.ErrorLogger
import app.mvi.StateViewModel
import app.plan.UserRepository
import app.plan.UserUpdater
import app.obmetia.BaseObmeTiaViewModel
import app.obmetia.ObmeTiaEffect
import app.obmetia.ObmeTiaSelector
import app.ui.strings.UiText
import app.user2.RefreshUserInteractor
import kotlinx.coroutines.CoroutineDispatcher
import practice.OnCheckPracticeDuration
import practice.PracticeAction
import practice.PracticeDurationState

/**
 * Only the practiceDuration field of the plan settings is edited here, as the selector picks it.
 */
class ObmeTiaViewModel(
    getObmeTiaInteractor: UserRepository,
    updateObmeTiaInteractor: UserUpdater,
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

    override fun StateViewModel.Transaction<PracticeDurationState, PracticeAction, ObmeTiaEffect>.handleAction() {
        when (val currentAction = action) {
            PracticeAction.Load -> {
                launchInTransaction(showLoading = true) {
                    // Both values start equal to the loaded duration, so the hint stays hidden
                    // until a later duration is checked.
                    val settings = loadObmeTia()
                    modify {
                        copy(
                            currentPracticeDuration = settings.practiceDuration,
                            checkedPracticeDuration = settings.practiceDuration,
                        )
                    }
                }
            }

            // The checked duration is written into the loaded settings. If none were loaded, null
            // is passed on. The screen closes only on success.
            PracticeAction.Save -> updateObmeTia(
                settings = obmeTia?.copy(
                    practiceDuration = currentState().checkedPracticeDuration
                ),
                onSuccess = { sendEffect(ObmeTiaEffect.Close) },
                mapSettings = { it },
            )

            is OnCheckPracticeDuration -> {
                // Only the checked value changes. currentPracticeDuration keeps the loaded value,
                // which the hint compares against.
                val practiceDuration = currentAction.practiceDuration
                modify {
                    copy(checkedPracticeDuration = practiceDuration)
                }
            }
        }
    }

    override fun StateViewModel.Transaction<PracticeDurationState, PracticeAction, ObmeTiaEffect>.onLoadingChanged(
        isLoading: Boolean,
    ) {
        // Mirrors loading into state so the save button can show progress.
        modify {
            copy(isLoading = isLoading)
        }
    }

    override fun StateViewModel.Transaction<PracticeDurationState, PracticeAction, ObmeTiaEffect>.onError(
        appError: AppError,
    ) {
        // Errors surface only as a toast effect and leave the state unchanged.
        sendEffect(
            ObmeTiaEffect.ShowErrorToast(
                UiText.fromError(appError),
            )
        )
    }

}
