package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.screens.EnergyLevelWidgets
import onboarding4.ScreenData

// Moved out of the listed app/ui6/SettingsWidgets.kt, whose other widgets wait on their helpers.
object SettingsWidgets {
/**
 * The MEALS step: the energy-level picker (app.screens.EnergyLevelWidgets.EnergyLevelPicker) in the
 * onboarding frame; continue is enabled once a level is picked, and its click sends the picked
 * level's key as "meals" (app.compose.ScreenCallbacks kind 18).
 */
@Composable
fun ScreenContent(screenData: ScreenData) {
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = BaseOnBoardingBuilderScreenConfig(
            titleRes = 2131887196
        ),
        onAction = remember { { state: OnBoardingBackHandlerState -> mapOf("meals" to state.onBoardingViewModel.getProfile().meals?.key) } },
    ) {
        val userState = onBoardingViewModel.profileFlow.collectAsState()
        LaunchedEffect(userState.value.meals) {
            setState(userState.value.meals != null)
        }
        EnergyLevelWidgets.EnergyLevelPicker(
            userState.value.meals,
            onBoardingViewModel::updateMeals,
            null,
        )
    }
}
}
