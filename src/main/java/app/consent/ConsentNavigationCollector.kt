/*
 * For each navigation event, shows a success snackbar saying consents are required. It then
 * navigates to the email consent screen with arg_can_close set to true, so the user can close that
 * screen.
 */
package app.consent

import androidx.navigation.NavController
import app.environment.AppEnvironment
import app.ui.snackbar.SnackbarController
import app.ui.strings.UiText
import app.R
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class ConsentNavigationCollector(
    private val snackbar: SnackbarController,
    private val navController: NavController,
    private val appEnvironment: AppEnvironment
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // Throws CancellationException when the collecting coroutine was cancelled, so no snackbar
        // or navigation happens after cancellation.
        currentCoroutineContext().ensureActive()
        snackbar.showSuccess(message = UiText.resource(R.string.message_consents_required))
        EmailConsentDestination.navigateWithArgs(
            navController,
            arrayOf<Pair<String, Any?>>("arg_can_close" to true)
        ) { withEnvironment(appEnvironment) }
    }
}
