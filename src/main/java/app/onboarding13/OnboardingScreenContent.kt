/*
 * Renders the height and units picker for an onboarding step, reading the user from the view
 * model's profile flow. Each height edit, unit change and continue tap goes back to that same view
 * model.
 */
package app.onboarding13

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.UserFieldBConfig
import androidx.compose.ui.Modifier
import onboarding4.ScreenData

internal class OnboardingScreenContent(
    private val contentFactory: ScreenData,
) {

    @Composable
    fun Content(connectionState: OnBoardingBackHandlerState) {
        val user by connectionState.onBoardingViewModel.profileFlow.collectAsState()
        // This screen's config must be a UserFieldBConfig, or the cast throws. Its modification
        // value becomes the picker's color scheme.
        val screen = contentFactory.requireScreenConfig<app.onboarding6.ScreenConfig>() as UserFieldBConfig
        // The State keeps its identity across recompositions while its value follows the latest
        // user height.
        val height = rememberUpdatedState(user.height)
        UnitsPickerContent(
            heightState = height,
            userUnits = user.units,
            colorScheme = screen.modification,
            heightHandler = connectionState.onBoardingViewModel::updateHeight,
            unitsHandler = connectionState.onBoardingViewModel::setUnits,
            onContinueClick = ({ connectionState.onBoardingViewModel.onContinue() }),
            Modifier,
        )
    }
}
