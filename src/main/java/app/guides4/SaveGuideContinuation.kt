/*
 * Queues the item's guide on downloadRequests, where LoadGuidesContinuation2 reads the latest
 * value.
 */
package app.guides4

import app.guide.GuideItem

internal class SaveGuideContinuation(
    private val viewModel: GuidesListViewModel,
    private val item: GuideItem
) {
    suspend fun invoke() {
        viewModel.downloadRequests.emit(item.guid)
    }
}
