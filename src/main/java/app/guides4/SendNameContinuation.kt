package app.guides4

import app.guide.GuideItem

class SendNameContinuation(
    private val viewModel: GuidesListViewModel,
    private val item: GuideItem
) {
    suspend fun invoke() {
        // Emits only the id, unlike SaveGuideContinuation, which emits the guid.
        viewModel.downloadResults.emit(item.guid.id)
    }
}
