/*
 * Produces a suspend block collecting the flow into a PlayerErrorCollector for the controller,
 * first filtering out back-to-back equal values when distinct is true.
 */
package app.course.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal fun VideoPlayerViewModel.StateCollector(
    flow: Flow<Any>,
    distinct: Boolean,
    controller: VideoPlayerViewModel
): (suspend (CoroutineScope) -> Unit) = {
    val source = if (distinct) flow.distinctUntilChanged() else flow
    source.collect(PlayerErrorCollector(controller))
}
