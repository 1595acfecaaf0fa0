package onboarding.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ConstraintsBuilder

/**
 * Draws the water step for the onboarding back-handler scope, reading water from the view model's
 * profile.
 */
object OnboardingBuilderScreenLambda {
    @Composable
    operator fun OnBoardingBackHandlerState.invoke() {
        val remember = onBoardingViewModel.profileFlow.collectAsState()
        val water = remember.value.water

        // Restarts with each new water value: continue is enabled once an amount is chosen.
        LaunchedEffect(water) {
            setState(remember.value.water != null)
        }

        // This reads remember.value again rather than reusing water. Edits go back through
        // updateWater on the view model.
        ConstraintsBuilder.WaterPicker(
            remember.value.water,
            onBoardingViewModel::updateWater,
            null,
        )
    }
}
