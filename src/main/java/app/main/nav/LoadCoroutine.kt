/*
 * A suspending block that sends the user identity through the view model's contact interactor.
 */
package app.main.nav

import kotlinx.coroutines.CoroutineScope

class LoadCoroutine(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setupRetenoContactInteractor.sendUserIdentity()
    }
}
