package app.contactus

import app.mvi.StateViewModel
import app.contactus2.ContactUsAction
import app.contactus2.ContactUsState
import app.contactus2.WebViewMarker
import app.compose.ScreenCallbacks
import app.ui.interaction.ContactUsUrlBuilder
import kotlinx.coroutines.CoroutineDispatcher

class ContactUsViewModel(
    val getContactUsUrlInteractor: ContactUsUrlBuilder,
    dispatcher: CoroutineDispatcher,
) : StateViewModel<ContactUsState>(ContactUsState.Empty, dispatcher) {

    /**
     * Loading starts as soon as the view model exists. Until the URL arrives the state stays
     * ContactUsState.Empty.
     */
    init {
        dispatch(ContactUsAction.Loading)
    }

    override fun handleAction(transaction: StateViewModel<ContactUsState, *, *>.Transaction) {
        // The cast throws ClassCastException if an action of another type is dispatched.
        when(val action = transaction.action as ContactUsAction) {
            ContactUsAction.Empty -> sendEffect(transaction, WebViewMarker.NavigateToDestination(BackAction(2)))
            ContactUsAction.Loading -> launchAction(transaction, showLoading = true, block = LoadContactUrlCoroutine(this))
            ContactUsAction.Done ->{
                sendEffect(transaction, WebViewMarker.Loading)
                transaction.modify(ScreenCallbacks(14))
            }
            ContactUsAction.PickFile -> sendEffect(transaction, WebViewMarker.Empty)
            is ContactUsAction.Toggle -> transaction.modify(ContactUsStateChange(action.value, 4))
            is ContactUsAction.Reset -> transaction.modify(ScreenCallbacks(13))
        }
    }

    /**
     * Copies the launchAction loading flag into ContactUsState, which is how Loading's showLoading
     * = true becomes visible.
     */
    override fun onLoadingChanged(transaction: StateViewModel<*, *, *>.Transaction, isLoading: Boolean) {
        transaction.modify(ContactUsStateChange(isLoading, 3))
    }
}
