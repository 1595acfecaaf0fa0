/*
 * Shows the support form in a web view loaded from the view model's URL. When the page asks for a
 * file, its callback is parked in state, the system picker is launched, and the result is handed
 * back once. Loading state and errors of the web view flow to the view model, and view model
 * effects are handled by ContactUsEventHandler with the launcher, navigator and loading flag it
 * needs.
 */
package app.ui6

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.contactus.ContactUsEventHandler
import app.contactus.ContactUsViewModel
import app.contactus.PlanScreenContent
import app.contactus.WebSourceCollector
import app.contactus2.ContactUsAction
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.ui.ReferenceCallback
import app.ui.strings.UiText
import com.google.accompanist.web.rememberWebViewNavigator
import com.google.accompanist.web.rememberWebViewState
import kotlinx.coroutines.CoroutineScope

/**
 * The contact-us screen (`contact_us_screen`): the support form of [ContactUsViewModel]'s URL in a
 * web view, an error view with retry, and the system file picker for the form's attachments.
 */
@Composable
fun ContactUsScreen() {
    val viewModel: ContactUsViewModel = hiltViewModel()
    val navController = LocalNavController.current
    val state by viewModel.state.collectAsState()
    val webState = rememberWebViewState(state.url)
    val navigator = rememberWebViewNavigator()
    // derivedStateOf lets readers of pageLoading recompose only when isLoading actually flips, not
    // on every web state change.
    val pageLoading = remember(webState) { derivedStateOf { webState.isLoading } }

    // The page's file-chooser callback waits here until the picker answers (null when cancelled).
    val fileCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // GetContent yields one Uri or null; the callback gets a one-element array or null, and is
    // then cleared so each page request is answered at most once.
    val pickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        fileCallback.value?.onReceiveValue(uri?.let { arrayOf(it) })
        fileCallback.value = null
    }
    // The returned State object stays the same across recompositions; the stored lambda only
    // records the callback the page hands over.
    val onFileChooser = rememberUpdatedState<(ValueCallback<Array<Uri>>) -> Unit> { fileCallback.value = it }
    // Any event not implementing app.mvi.Event fails the cast with ClassCastException.
    val onEvent = rememberUpdatedState(ReferenceCallback { event: Any? -> viewModel.handleEvent(event as app.mvi.Event) })

    CollectEffects(viewModel, ContactUsEventHandler(navController, pickerLauncher, navigator, pageLoading))

    // The page's loading state and errors go to the view model on each change.
    LaunchedEffect(webState.loadingState, webState.errorsForCurrentRequest.size) {
        @Suppress("UNCHECKED_CAST")
        (WebSourceCollector(webState, viewModel, null) as suspend CoroutineScope.() -> Unit)()
    }

    ScreenScaffold {
        Column(Modifier.fillMaxSize()) {
            HeaderSection(
                header = UiText.resource(R.string.support),
                content = { ClickableIcon(onClick = { viewModel.handleEvent(ContactUsAction.Empty) }) },
            )
            // Receives the current event callback and the State holding it, and is invoked
            // directly with the current composer and no changed-parameter flags.
            PlanScreenContent(
                state,
                onEvent.value,
                Modifier,
                webState,
                navigator,
                onFileChooser,
                onEvent,
            ).invoke(currentComposer, 0)
        }
    }
}
