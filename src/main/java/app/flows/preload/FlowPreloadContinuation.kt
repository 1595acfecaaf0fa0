/*
 * Seeds the session with one FlowItemState per source item, keeping their order, then waits on
 * each frame and hands FrameCallback the three steps, the session and the constant 7.
 */
package app.flows.preload

import Y.r0_2
import androidx.compose.runtime.withFrameMillis
import frame.FrameCallback
import items.FlowItemState
import items.FlowScreenSource
import kotlinx.coroutines.CoroutineScope
import session.FlowSession

suspend fun CoroutineScope.FlowPreloadContinuation(
    session: FlowSession,
    items: List<FlowScreenSource>,
    fetchStep: r0_2<*>,
    saveStep: r0_2<*>,
    finishStep: r0_2<*>,
) {
    // This replaces any earlier session state before the first frame is awaited.
    session.state = items.map(::FlowItemState)
    // Runs the frame callback on every frame until the coroutine is cancelled.
    while (true) {
        withFrameMillis(FrameCallback(fetchStep, saveStep, session, finishStep, 7))
    }
}
