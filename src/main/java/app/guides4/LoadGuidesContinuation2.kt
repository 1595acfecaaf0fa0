/*
 * Handles the latest download request: reports the guide as purchased, reloads the list into
 * guidesFlow, then clears the request.
 */
package app.guides4

import app.util.latestValue

internal class LoadGuidesContinuation2(private val viewModel: GuidesListViewModel) {
    suspend fun invoke() {
        // A null latest value means no request is pending, so nothing runs.
        val guide = viewModel.downloadRequests.latestValue() ?: return
        viewModel.guidesPurchasedInteractor.sendOrSchedule(listOf(guide.internalName))
        val guides = viewModel.getGuidesInteractor()
        viewModel.guidesFlow.value = guides
        viewModel.downloadRequests.emit(null)
    }
}
