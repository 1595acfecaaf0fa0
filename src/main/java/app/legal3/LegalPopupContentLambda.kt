/*
 * Wraps the policy consent form as a callable composable. Invoking it renders PolicyConsentForm
 * with everything captured at construction: the web view state and navigator, the agreement flag,
 * both click handlers, the agreement text, an optional consent config and the modifier.
 */
package app.legal3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.legal.LegalPoliciesConfig
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState

private class LegalPopupContentLambda(
    private val webViewState: WebViewState,
    private val webViewNavigator: WebViewNavigator,
    private val agreed: Boolean,
    private val onCheckboxClick: () -> Unit,
    private val onContinueClick: () -> Unit,
    private val agreementText: String,
    private val consent: LegalPoliciesConfig?,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match PolicyConsentForm's
        // parameter order.
        PolicyConsentForm(
            webViewState,
            webViewNavigator,
            agreed,
            onCheckboxClick,
            onContinueClick,
            agreementText,
            consent,
            modifier,
        )
    }
}
