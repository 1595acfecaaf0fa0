/*
 * Shows error and success snackbars one at a time. Each show queues on a shared mutex, publishes
 * its model to Compose state and holds the lock until a four-second timer or dismiss ends its job.
 */
package app.ui.snackbar

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.ui.strings.UiText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SnackbarController(val scope: CoroutineScope) {

    /**
     * This is the job of the snackbar on screen. Cancelling it in dismiss ends the join in show,
     * which frees the mutex for the next queued request.
     */
    private var job: Job? = null

    private val _currentState = mutableStateOf(SnackbarModel.Hidden)
    val currentState: State<SnackbarModel> = _currentState

    internal val _progressState = mutableFloatStateOf(0f)
    val progressState: State<Float> = _progressState

    private val mutex = Mutex()

    fun showError(message: UiText) {
        show(SnackbarModel(true, message, ResultStatus.ERROR))
    }

    fun showSuccess(message: UiText) {
        show(SnackbarModel(true, message, ResultStatus.SUCCESS))
    }

    private fun show(snackbarModel: SnackbarModel) {
        scope.launch {
            // a locked mutex means another snackbar is still on screen
            val isLocked = mutex.isLocked
            mutex.withLock {
                job = launch {
                    autoDismiss(isLocked, snackbarModel)
                }
                job?.join()
            }
        }
    }

    /**
     * When isLocked is true, a snackbar was still showing when this request arrived, so the new
     * model waits 400 ms after the previous one ends.
     */
    private suspend fun autoDismiss(isLocked: Boolean, snackbarModel: SnackbarModel) {
        if (isLocked) {
            delay(400)
        }
        _currentState.value = snackbarModel
        // Clears any drag offset left by the previous snackbar.
        _progressState.floatValue = 0f
        delay(4000)
        dismiss()
    }

    fun dismiss() {
        _currentState.value = _currentState.value.copy(visible = false)
        job?.cancel()
    }
}
