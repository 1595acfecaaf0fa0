package app.ui.compose2

import kotlinx.coroutines.flow.FlowCollector

class ListItemCollector(
    val upstream: FlowCollector<Any>,
    val items: List<Any>,
) : FlowCollector<Int> {

    // Forwards the item at the emitted index, skipping indices outside the list.
    override suspend fun emit(value: Int) {
        // Negative indices also give null, so -1 or 3 on a three-item list emits nothing.
        val item = items.getOrNull(value)
        if (item != null) {
            upstream.emit(item)
        }
    }
}
