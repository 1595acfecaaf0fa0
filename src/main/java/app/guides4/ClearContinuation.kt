/*
 * Emits null to downloadRequests, so LoadGuidesContinuation2 then returns early.
 */
package app.guides4

internal class ClearContinuation(
    private val viewModel: GuidesListViewModel
) {
    suspend fun invoke() {
        viewModel.downloadRequests.emit(null)
    }
}
