/*
 * Shows the fitness level onboarding step, reading the profile flow and reporting through setState
 * whether a level is chosen. New choices go to updateFitnessLevel.
 */
package app.onboarding17

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.listitem.OnBoardingBackHandlerState
import components.FitnessLevelListContent

@Composable
fun BaseOnBoardingScreen(
    stateHelper: OnBoardingBackHandlerState,
    ) {
    val state by stateHelper.onBoardingViewModel.profileFlow.collectAsState()
    val selectedOption = state.fitnessLevel

    LaunchedEffect(key1 = selectedOption) {
        stateHelper.setState(state.fitnessLevel != null)
    }
    // Clicking the level that is already selected sends no update.
    FitnessLevelListContent(
        selectedOption = selectedOption,
        onItemClicked = { level ->
            if (level != state.fitnessLevel) {
                stateHelper.onBoardingViewModel.updateFitnessLevel(level)
            }
        }
    )
}
