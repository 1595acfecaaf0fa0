package share

import kotlinx.coroutines.flow.FlowCollector

/** The app the picture went to has returned (a result came): the saved picture is deleted. */
class PictureStateCollector(private val viewModel: PictureState) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value != null) ClearPictureCoroutine(viewModel)()
    }
}
