/*
 * Fetches guides from the interactor and publishes them through the view model's guidesFlow.
 */
package app.guides4

internal class ReloadContinuation(
    private val viewModel: GuidesListViewModel
) {
    suspend fun invoke() {
        val guides = viewModel.getGuidesInteractor()
        viewModel.guidesFlow.value = guides
    }
}
