package app.contactus

import app.account.StateChangeReducer
import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope

class LoadContactUrlCoroutine(
    private val viewModel: ContactUsViewModel,
) : suspend (StateViewModel<*, *, *>.Transaction, CoroutineScope) -> Unit {
    /**
     * Runs under launchAction with showLoading, so the loading flag is on while the URL is built.
     */
    override suspend fun invoke(transaction: StateViewModel<*, *, *>.Transaction, scope: CoroutineScope) {
        val url = viewModel.getContactUsUrlInteractor.buildContactUrl()
        transaction.modify(StateChangeReducer(url, 1))
    }
}
