package app.guides4

import app.guide.GuideItem

internal class SendNameContinuation(
    private val viewModel: GuidesListViewModel,
    private val item: GuideItem
) {
    suspend fun invoke() {
        // Emits the guide's internal name, which downloadResultFlow's collector opens.
        viewModel.downloadResults.emit(item.guid.internalName)
    }
}
