/*
 * Adds the controller as a lifecycle observer when the debug state turns true, and removes it and
 * releases its receiver when the state turns false. ensureActive stops the handling once the
 * collecting coroutine is cancelled.
 */
package app.screenrecorder

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class LifecycleToggleCollector(
    private val controller: DebugMenuController
) : FlowCollector<Boolean> {

    override suspend fun emit(isDebug: Boolean) {
        currentCoroutineContext().ensureActive()
        if (isDebug) controller.getActivity()?.lifecycle?.addObserver(controller)
        else {
            controller.activityRef.get()?.lifecycle?.removeObserver(controller)
            controller.releaseReceiver()
        }
    }
}
