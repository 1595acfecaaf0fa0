package app.legal3

import F.B_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import k0.b_2
import app.onboarding13.OnboardingStateMapper
import pelmeto.C_2
import pelmeto.D_2
import pelmeto.r_2

private class LegalPopupBodyLambda(
    private val webViewState: D_2,
    private val webViewNavigator: C_2,
    private val showContent: Boolean,
    private val isChecked: Boolean,
    private val onCheckboxClick: p0.i_2,
    private val isContinueEnabled: Boolean,
    private val agreementText: String,
    private val onContinueClick: p0.i_2,
) {
    @Composable
    operator fun invoke() {
        Column(
            horizontalAlignment = b_2.n,
            verticalArrangement = F.i_2.c,
        ) {
            // The web view sits above the consent controls; remember keeps the same onCreated and
            // factory objects across recompositions.
            r_2.b(
                webViewState,
                B_2.c(Modifier, 1f),
                navigator = webViewNavigator,
                onCreated = remember { OnboardingStateMapper(18) },
                factory = remember { OnboardingStateMapper(19) },
            )

            // Controls render only when showContent is false, leaving just the web view when it is
            // true.
            if (!showContent) {
                PopupContent(
                    isChecked = isChecked,
                    onCheckboxClick = onCheckboxClick,
                    isContinueEnabled = isContinueEnabled,
                    agreementText = agreementText,
                    onContinueClick = onContinueClick,
                    modifier = Modifier,
                )
            }
        }
    }
}
