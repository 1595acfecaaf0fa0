/*
 * Shows or hides the cached dialog's progress bar as the progress state changes.
 */
package app.screenrecorder

import android.view.View
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ProgressVisibilityCollector(
    private val controller: DebugMenuController
) : FlowCollector<Boolean> {

    override suspend fun emit(isVisible: Boolean) {
        currentCoroutineContext().ensureActive()
        // Touches binding only while the dialog has a view whose lifecycle is not destroyed.
        // Otherwise the value is dropped, not kept for later.
        controller.debugDialog?.let { dialog ->
            if (dialog.view != null && dialog.viewLifecycleOwner
                    .lifecycle.currentState != Lifecycle.State.DESTROYED
            ) {
                dialog.binding.layoutProgressBar.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
        }
    }
}
