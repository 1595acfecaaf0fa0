package nps.feedback

import kotlinx.coroutines.flow.FlowCollector

/** Takes whether the e-mail step can be skipped into the feedback params' needsEmail. */
class EmailFlowCollector(private val viewModel: FeedbackViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val needsEmail = value != true
        if (needsEmail != viewModel.params.needsEmail) {
            viewModel.updateParams(viewModel.params.copy(needsEmail = needsEmail))
        }
    }
}
