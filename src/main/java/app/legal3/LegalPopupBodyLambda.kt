/*
 * Lays out the legal popup body as a callable composable object built from state captured at
 * construction. The web view always sits at the top of a column, and the consent panel is added
 * below it only while showContent is false.
 */
package app.legal3

import F.B_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import k0.b_2
import app.onboarding13.OnboardingStateMapper
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.WebView

private class LegalPopupBodyLambda(
    private val webViewState: WebViewState,
    private val webViewNavigator: WebViewNavigator,
    private val showContent: Boolean,
    private val isChecked: Boolean,
    private val onCheckboxClick: () -> Unit,
    private val isContinueEnabled: Boolean,
    private val agreementText: String,
    private val onContinueClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Column(
            horizontalAlignment = b_2.n,
            verticalArrangement = F.i_2.c,
        ) {
            // The onCreated and factory objects are wrapped in remember, so the web view keeps the
            // same callbacks across recompositions.
            WebView(
                webViewState,
                B_2.c(Modifier, 1f),
                navigator = webViewNavigator,
                onCreated = remember { OnboardingStateMapper(18) },
                factory = remember { OnboardingStateMapper(19) },
            )

            // When showContent is true, the web view is the column's only child.
            if (!showContent) {
                // PopupContent receives isChecked as agreed and isContinueEnabled as its own
                // showContent argument.
                PopupContent(
                    agreed = isChecked,
                    onCheckboxClick = onCheckboxClick,
                    showContent = isContinueEnabled,
                    agreementText = agreementText,
                    onContinueClick = onContinueClick,
                    modifier = Modifier,
                )
            }
        }
    }
}
