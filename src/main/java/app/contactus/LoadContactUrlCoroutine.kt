/*
 * Builds the contact URL through the view model's ContactUrlBuilder and writes it into
 * ContactUsState inside the given transaction; ContactUsViewModel launches it for Loading.
 */
package app.contactus

import app.contactus2.ContactUsState
import app.contactus2.WebViewMarker
import app.mvi.Event
import app.mvi.StateViewModel
import kotlinx.coroutines.CoroutineScope

class LoadContactUrlCoroutine(
    private val viewModel: ContactUsViewModel,
) : suspend (StateViewModel<ContactUsState, Event, WebViewMarker>.Transaction, CoroutineScope) -> Unit {
    override suspend fun invoke(transaction: StateViewModel<ContactUsState, Event, WebViewMarker>.Transaction, scope: CoroutineScope) {
        val url = viewModel.getContactUsUrlInteractor.buildContactUrl()
        transaction.modify { ContactUsStateChange(url, 1)(it) }
    }
}
