package app.contactus

import androidx.navigation.NavController
import app.contactus2.WebViewMarker
import app.web.WebViewController
import kotlinx.coroutines.launch

class ContactUsEventHandler(
    private val navController: NavController,
    private val pickerLauncher: ContactUsPickerLauncher,
    private val webController: WebViewController,
) : suspend (WebViewMarker) -> Unit {
    override suspend fun invoke(event: WebViewMarker) {
        when (event) {
            is WebViewMarker.NavigateToDestination -> event.destination.navigate(navController)
            WebViewMarker.Empty -> pickerLauncher.launch("*/*")
            // Loading acts as a toggle. While state is true a tap stops the page; otherwise it
            // reloads. Both run in the controller's scope.
            WebViewMarker.Loading -> if (webController.state.value) {
                webController.scope.launch { webController.stopLoading() }
            } else {
                webController.scope.launch { webController.reload() }
            }
        }
    }
}
