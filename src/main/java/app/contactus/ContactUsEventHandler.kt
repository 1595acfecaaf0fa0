package app.contactus

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.contactus2.NavigateToDestination
import app.contactus2.OpenFilePicker
import app.contactus2.ToggleLoading
import app.contactus2.WebViewMarker
import com.google.accompanist.web.WebViewNavigator

class ContactUsEventHandler(
    private val navController: NavController,
    private val pickerLauncher: ActivityResultLauncher<String>,
    private val webController: WebViewNavigator,
    private val loading: State<Boolean>,
) : suspend (WebViewMarker) -> Unit {
    override suspend fun invoke(event: WebViewMarker) {
        when (event) {
            is NavigateToDestination -> event.destination.navigate(navController)
            OpenFilePicker -> pickerLauncher.launch("*/*")
            // Loading acts as a toggle. While state is true a tap stops the page; otherwise it
            // reloads. Both run in the navigator's own scope.
            ToggleLoading -> if (loading.value) {
                webController.stopLoading()
            } else {
                webController.reload()
            }
            else -> Unit
        }
    }
}
