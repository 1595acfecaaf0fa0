/*
 * Suspend lambda that watches a list position state through snapshotFlow and drops consecutive
 * duplicate reads. It passes that stream and the collected list to ItemListCollector, which
 * reports to onResult through a kind-0 FlowCollectorAdapter.
 */
package app.ui.compose2

import androidx.compose.runtime.snapshotFlow
import app.foundation.BitmapCreator
import app.lists.ListPositionState
import app.ui.ui.callback.StateReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class ItemsSuspendLambda(
    val onResult: (BitmapCreator) -> Unit,
    val source: ListPositionState,
    val collected: ArrayList<BitmapCreator>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val flow = snapshotFlow(StateReader(source, 3)).distinctUntilChanged()
        val itemListCollector = ItemListCollector(flow, collected)
        val collector = FlowCollectorAdapter(onResult, 0)
        itemListCollector.collect(collector)
    }
}
