package app.nps.compose

import app.mvi.StateViewModel

class ResumeHandler(private val viewModel: SeriesPreviewViewModel) : suspend (StateViewModel.Transaction) -> Unit {

    override suspend fun invoke(transaction: StateViewModel.Transaction) {
        // Resuming only reloads the preview with it shown; nothing is tracked.
        viewModel.loadPreviewData(transaction, show = true)
    }
}
