/*
 * Renders the email login screen with Compose and connects it to LoginViewModel. LoginScreen gets
 * the view model, collects its state, sends OnScreenLoad once, and turns one-off effects into
 * navigation, opening a URL or an error snackbar. LoginContent holds no screen state of its own.
 * It draws the title, email field, "no account" prompt, privacy block and primary button from
 * EmailState, and reports user actions through sendEvent. The email text and its error flag
 * therefore change only in the view model and come back to the UI as new state.
 */
package app.login

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.button.PrimaryButton
import app.login2.EmailState
import app.login2.LoginEvent
import app.login2.Navigate
import app.login2.OnLoginClick
import app.login2.OnNoAccountClick
import app.login2.OnScreenLoad
import app.login2.OpenPolicyUrl
import app.login.model.ShowError
import app.mvi.CollectEffects
import app.navigation.compose.LocalNavController
import app.ui.scaffold.ScreenScaffold
import app.ui.scaffold.screenTopBar
import app.ui.snackbar.LocalSnackbarController
import app.ui.strings.ResourceString
import app.ui.strings.UiText
import app.ui.strings.formattedText
import app.ui.strings.localizedResource
import app.ui.strings.localizedText
import app.ui.textfield.AppTextField
import app.theme.ExtendedColors
import app.theme.LocalDimens
import app.theme.LocalExtendedColors
import app.ui.theme.bold
import app.util.openUrl

@Composable
fun LoginScreen() {

    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so the same view model
    // and its state survive recomposition and configuration changes.
    val viewModel: LoginViewModel = hiltViewModel()

    // Reading screenState.value below subscribes this composable, so each new EmailState emitted
    // by the view model triggers a recomposition.
    val screenState = viewModel.state.collectAsState()
    val navController = LocalNavController.current

    val appContext = LocalContext.current

    val snackbarController = LocalSnackbarController.current

    // Keyed on Unit, so the load event is sent once when the screen enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.handleEvent(OnScreenLoad) }

    // Effects are one-off: navigate to a destination, open a policy link through the context, or
    // show an error. For errors, the view model sends only a string resource id, which is resolved
    // to text here.
    CollectEffects(viewModel) { effect ->
        when (effect) {
            is Navigate -> effect.destination.navigate(navController)
            is OpenPolicyUrl -> appContext.openUrl(effect.url)
            is ShowError -> snackbarController.showError(UiText.text(appContext.getString(effect.messageRes)))
        }
    }

    val topBar = screenTopBar()
    // The scaffold's loading indicator follows the loading flag that the view model sets in
    // onLoading.
    ScreenScaffold(isLoading = screenState.value.loading, topBar = topBar) {
        LoginContent(screenState.value, viewModel::handleEvent, modifier = Modifier)
    }
}

/**
 * The opt-in is needed because WindowInsets.isImeVisible is an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LoginContent(
    screenState: EmailState,
    sendEvent: (LoginEvent) -> Unit,
    modifier: Modifier
) {

    val focusManager = LocalFocusManager.current

    // The policy block is hidden while the keyboard is shown
    val imeVisible = WindowInsets.isImeVisible

    // The requester is remembered so the same instance stays attached to the email field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalDimens.current.horizontalPadding)
            .padding(bottom = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This inner column takes all remaining height through weight(1f) and scrolls. The login
        // button below it therefore stays pinned at the bottom of the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = UiText.localizedText(2131886566),
                style = MaterialTheme.typography.displayLarge.bold(),
                color = extendedColors().textPrimary,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(20.dp))
            // The field shows the email from state. Each keystroke is sent as OnEmailChange, which
            // also clears emailError in the view model. The keyboard Done action clears focus and
            // then submits, exactly like the button.
            AppTextField(
                screenState.email,
                ResourceString(2131886547),
                ResourceString(2131886551),
                { email -> sendEvent(LoginEvent.OnEmailChange(email)) },
                null,
                focusRequester,
                KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    sendEvent(OnLoginClick)
                }),
                0,
                screenState.emailError,
            )
            // Keyed on a constant, so focus is requested only once when the field first enters
            // composition, and the field is focused as soon as the screen opens.
            LaunchedEffect(true) { focusRequester.requestFocus() }

            Spacer(modifier = Modifier.height(20.dp))

            // The full sentence comes from a format resource with the link text inserted into it.
            // Only the link's range is then bolded. For example, a link of length 8 found at index
            // 20 gives a style span from 20 up to 28, end exclusive.
            val noAccountText = buildAnnotatedString {
                val link = localizedResource(2131886550)
                val text = formattedText(2131886554, link).asString()
                append(text)
                // Highlight the link part inside the full sentence
                val start = text.indexOf(link)
                val end = link.length + start
                addStyle(
                    SpanStyle(color = extendedColors().textPrimary, fontWeight = FontWeight.Bold),
                    start,
                    end
                )
            }
            // The click handler is on the whole text, not just the highlighted link span, so
            // tapping anywhere in the sentence sends OnNoAccountClick.
            Text(
                text = noAccountText,
                modifier = Modifier.clickable { sendEvent(OnNoAccountClick) },
                color = extendedColors().textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall,
            )

            Spacer(modifier = Modifier.height(20.dp))
            // This weighted spacer pushes the privacy block to the bottom of the scroll column
            // when the content is shorter than the available height.
            Spacer(modifier = Modifier.weight(1f))
            AnimatedVisibility(visible = !imeVisible) {
                Privacy(sendEvent = sendEvent)
            }
        }

        Spacer(modifier = Modifier.height(32.dp))
        // The button is enabled for any non-empty email. The format check only happens in the view
        // model on click, so an invalid address is still submitted and results in emailError being
        // set.
        PrimaryButton(
            text = ResourceString(2131886552),
            onClick = {
                focusManager.clearFocus()
                sendEvent(OnLoginClick)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = screenState.email.isNotEmpty(),
        )
    }
}

/**
 * Reads the theme's extension colors from the composition local. It throws IllegalStateException,
 * with the class name in the message, when no ExtendedColors instance is provided.
 */
@Composable
private fun extendedColors(): ExtendedColors {
    val colors = LocalExtendedColors.current as? ExtendedColors
    return colors ?: throw IllegalStateException(
        "No instance of " + ExtendedColors::class.simpleName +
            " provided. Check your ExtendedMaterialTheme declaration"
    )
}
