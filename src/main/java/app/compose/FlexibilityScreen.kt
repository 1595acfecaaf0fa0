/*
 * Shows the onboarding flexibility choices from the profile held by the view model, and sends each
 * picked level back to that view model while the back-handler state controls whether continue is
 * enabled.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.listitem.OnBoardingBackHandlerState
import app.ui6.FlexibilityOptions

object FlexibilityScreen {

    @Composable
    operator fun OnBoardingBackHandlerState.invoke() {
        val profileState = onBoardingViewModel.profileFlow.collectAsState()
        // Read from the collected state, so each profile change recomposes this screen and can
        // restart the effect below.
        val flexibility = profileState.value.flexibility
        // Restarts with each new flexibility: continue is enabled once a level is chosen.
        LaunchedEffect(flexibility) {
            setState(profileState.value.flexibility != null)
        }
        FlexibilityOptions.optionsSection(
            profileState.value.isMale(),
            profileState.value.flexibility,
            onBoardingViewModel::updateFlexibility,
            null,
        )
    }
}
