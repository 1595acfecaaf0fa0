/*
 * Consumes the effects that DeleteAccountViewModel emits. An error message is shown through the
 * snackbar controller, and a navigation effect navigates with the held NavController. The
 * subscriptions effect opens the store's subscription page with a VIEW intent.
 */
package app.deleteaccount

import androidx.navigation.NavController
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.account2.NavigateToDestination
import app.account2.NavigationEventSink
import app.account2.OpenSubscriptionsAction
import app.account2.ShowErrorMessage
import app.ui.snackbar.SnackbarController

class OpenSubscriptionsCoroutine(val repository: NavController, val onEffect: SnackbarController, val context: Context) : suspend (NavigationEventSink) -> Unit {
    override suspend fun invoke(event: NavigationEventSink) {
        if (event is ShowErrorMessage) {
            onEffect.showError(event.message)
        } else if (event is NavigateToDestination) {
            event.destination.navigate(repository)
        } else {
            // Any other sink value throws, so a new effect type needs a branch here.
            if (event != OpenSubscriptionsAction) throw NoWhenBranchMatchedException()
            val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
            context.startActivity(Intent("android.intent.action.VIEW", uri))
        }
    }
}
