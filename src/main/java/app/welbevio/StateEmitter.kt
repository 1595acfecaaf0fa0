/*
 * Adapts a collector of preview states into one for their loading flag, forwarding only each
 * state's loading value to the delegate.
 */
package app.welbevio

import course.preview.CoursePreviewState
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(
    private val delegate: FlowCollector<Boolean>,
) : FlowCollector<CoursePreviewState> {
    override suspend fun emit(value: CoursePreviewState) {
        val loading = value.loading
        delegate.emit(loading)
    }
}
