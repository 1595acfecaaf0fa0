package share

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate

class CollectFlowCoroutine(
    private val flow: Flow<Any?>,
    private val threaded: Boolean,
    private val viewModel: PictureState,
) {
    /**
     * threaded only chooses whether flow.conflate() or the flow itself is collected into the collector.
     */
    suspend operator fun invoke() {
        val actual = if (threaded) flow.conflate() else flow
        actual.collect(PictureStateCollector(viewModel))
    }
}
