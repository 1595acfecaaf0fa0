/*
 * Holds the contact-us web screen state. Construction at once dispatches Loading, whose coroutine
 * builds the contact URL and stores it in ContactUsState, while the transaction's loading flag
 * reaches state through onLoading. Web view callbacks change the state directly. Back navigation,
 * file-picker and loading-toggle requests leave as effects of the kinds ContactUsEventHandler acts
 * on.
 */
package app.contactus

import androidx.navigation.NavController
import app.mvi.Event
import app.mvi.StateViewModel
import app.contactus2.ContactUsAction
import app.contactus2.ContactUsState
import app.contactus2.NavigateToDestination
import app.contactus2.OnWebFileChooserCancel
import app.contactus2.OnWebViewIdle
import app.contactus2.OnWebViewLoading
import app.contactus2.OpenFilePicker
import app.contactus2.ToggleLoading
import app.contactus2.WebViewEvent
import app.contactus2.WebViewMarker
import app.compose.ScreenCallbacks
import app.navigation.compose.Destination
import support.ContactUrlBuilder
import kotlinx.coroutines.CoroutineDispatcher

class ContactUsViewModel(
    val getContactUsUrlInteractor: ContactUrlBuilder,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<ContactUsState, Event, WebViewMarker>(ContactUsState.Empty, dispatcher) {

    init {
        // Running in init means the URL load starts as soon as the view model exists, before any
        // UI event.
        handleEvent(ContactUsAction.Loading)
    }

    override fun Transaction.handleEvent() {
        // The cast throws ClassCastException if an event of another type is sent.
        when(val action = event as WebViewEvent) {
            // Empty changes no state; it only emits an effect whose Destination pops the back
            // stack of whichever NavController runs it.
            ContactUsAction.Empty -> sendEffect(NavigateToDestination(Destination { navController: NavController -> navController.popBackStack() }))
            ContactUsAction.Loading -> launchInTransaction(showLoading = true, block = LoadContactUrlCoroutine(this@ContactUsViewModel))
            ContactUsAction.Done ->{
                // The effect goes out before the state change; ContactUsEventHandler turns
                // ToggleLoading into stopLoading or reload depending on its own loading State.
                sendEffect(ToggleLoading)
                modify { ScreenCallbacks(14)(it) as ContactUsState }
            }
            OnWebFileChooserCancel.instance -> sendEffect(OpenFilePicker)
            is OnWebViewLoading -> modify { ContactUsStateChange(action.loading, 4)(it) }
            OnWebViewIdle.instance -> modify { ScreenCallbacks(13)(it) as ContactUsState }
            else -> Unit
        }
    }

    /**
     * Copies the launchInTransaction loading flag into ContactUsState, which is how Loading's
     * showLoading = true becomes visible.
     */
    override fun Transaction.onLoading(isLoading: Boolean) {
        modify { ContactUsStateChange(isLoading, 3)(it) }
    }
}
