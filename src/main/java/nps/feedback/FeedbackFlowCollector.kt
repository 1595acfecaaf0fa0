package nps.feedback

import kotlinx.coroutines.flow.FlowCollector

/** Takes each emitted active day into the feedback params' npsDay; an unchanged day writes nothing. */
class FeedbackFlowCollector(private val viewModel: FeedbackViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val npsDay = (value as Number).toInt()
        if (npsDay != viewModel.params.npsDay) {
            viewModel.updateParams(viewModel.params.copy(npsDay = npsDay))
        }
    }
}
