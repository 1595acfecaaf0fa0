/*
 * Shows a consent checkbox bound to the profile's policyConsent and sends user toggles to
 * updatePolicyConsent. Each change in consent is also pushed through setState.
 */
package observers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ConsentCheckbox

val PolicyConsentScreen: @Composable OnBoardingBackHandlerState.() -> Unit = {
    val profileState = onBoardingViewModel.profileFlow.collectAsState()
    val consent = profileState.value.policyConsent
    LaunchedEffect(consent) {
        // Both null and false give false, so only an explicit true counts.
        setState(profileState.value.policyConsent == true)
    }
    ConsentCheckbox(
        consent,
        onBoardingViewModel::updatePolicyConsent,
        Modifier
    )
}
