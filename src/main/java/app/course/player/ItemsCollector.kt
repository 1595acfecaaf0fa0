/*
 * Returns a suspend block that collects the flow into a PlayerStateCollector bound to the
 * controller; with distinct set, consecutive equal emissions are skipped.
 */
package app.course.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal fun VideoPlayerViewModel.ItemsCollector(
    flow: Flow<Any>,
    distinct: Boolean,
    controller: VideoPlayerViewModel
): (suspend (CoroutineScope) -> Unit) = {
    val source = if (distinct) flow.distinctUntilChanged() else flow
    source.collect(PlayerStateCollector(controller))
}
