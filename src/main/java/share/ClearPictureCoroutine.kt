/*
 * Hands a held picture file to a DispatchedInvoker on the task's dispatcher and waits for it, then
 * clears the file; does nothing when none is held.
 */
package share

import app.coroutine2.DispatchedInvoker
import app.ui6.ScreenHelpers

class ClearPictureCoroutine(
    val state: PictureState
) {
    suspend operator fun invoke() {
        val file = state.pictureFile
        if (file != null) {
            val workerCoroutine = state.task
            ScreenHelpers.withContextSuspend(
                workerCoroutine.dispatcher,
                DispatchedInvoker(workerCoroutine, file)
            )
            state.pictureFile = null
        }
    }
}
