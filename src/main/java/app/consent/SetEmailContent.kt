package app.consent

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui6.appendLanguageParam
import app.util.openUrl
import kotlinx.coroutines.flow.Flow

/**
 * set_email's form: the typed e-mail goes to the view model; a valid one is sent with the button
 * (or the keyboard's done); the policy sentence opens the privacy policy.
 */
@Composable
fun ScreenContent(viewModel: SignUpEmailViewModel, context: Context) {
    val email by viewModel.email.collectAsState()
    val isValidEmail by viewModel.isValidEmail.collectAsState()
    val isLoading by viewModel.uiState.isLoading.collectAsState()
    val emailHelpVisible by viewModel.isLoading.collectAsState()
    EmailInputSection(
        email = email,
        onEmailChange = viewModel::onEmailChanged,
        onAddClick = { if (isValidEmail) viewModel.onEmailSubmit() },
        onPolicyClick = { context.openUrl("https://legal.service.example/page/privacy-policy".appendLanguageParam()) },
        inFlight = isValidEmail && !isLoading,
        emailHelpVisible = emailHelpVisible,
    )
}

/** Hands each value of [state] to [callback] while the caller is in composition. */
@Composable
fun <T> register(state: Flow<T>, callback: (T) -> Unit) {
    LaunchedEffect(state) {
        state.collect { callback(it) }
    }
}
