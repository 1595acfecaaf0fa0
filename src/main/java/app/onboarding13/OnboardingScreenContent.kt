package app.onboarding13

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.UserFieldBConfig

internal class OnboardingScreenContent(
    private val contentFactory: ContentFactoryScreen3,
) {

    @Composable
    fun Content(connectionState: OnBoardingBackHandlerState) {
        // Recomposes on every profile emission.
        val user by connectionState.onBoardingViewModel.profileFlow.collectAsState()
        // The cast throws if the current screen config is not a UserFieldBConfig.
        val screen = contentFactory.requireScreenConfig() as UserFieldBConfig
        // Keeps one State object across recompositions, so the picker always reads the latest
        // height.
        val height = rememberUpdatedState(user.height)
        UnitsPickerContent(
            height = height,
            units = user.units,
            modification = screen.modification,
            onHeightChanged = connectionState.onBoardingViewModel::updateHeight,
            onUnitsChanged = connectionState.onBoardingViewModel::updateUnits,
            onSecondButtonClick = ({ connectionState.toggleCurrentUnits() }),
            null,
        )
    }
}
