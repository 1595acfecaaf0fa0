package app.navigation3

import androidx.compose.runtime.Composable
import app.runtime.asComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import app.listitem.OnBoardingBackHandlerState
import onboarding4.FitnessGoal
import onboarding4.ScreenData
import app.onboarding6.MotivationConfig
import app.ui6.ContentPanel

class OnBoardingMotivationsContent(@JvmField val stateHolder: ScreenData) {

    @Composable
    fun renderThree(
        onBoardingBackHandlerState: OnBoardingBackHandlerState
    ) {
        // collectAsState recomposes this screen on every uiState emission, so the motivation read
        // below is always current.
        val userState = onBoardingBackHandlerState.onBoardingViewModel.profileFlow.collectAsState()
        val selectedMotivationValue = userState.value.motivation

        // Re-evaluated whenever the selected motivation changes
        LaunchedEffect(selectedMotivationValue) {
            // Next stays disabled until a motivation is chosen, and is disabled again if it goes
            // back to null.
            onBoardingBackHandlerState.setState(userState.value.motivation != null)
        }

        // Throws ClassCastException unless this screen's config is a MotivationConfig.
        val config = stateHolder.requireScreenConfig() as MotivationConfig

        // The option set picks the goals listed: DEFAULT, the only set, lists every FitnessGoal.
        val motivations = when (config.options) { MotivationConfig.MotivationOption.DEFAULT -> FitnessGoal.entries }

        ContentPanel {
            // ScreenLambda case 0: one NavItemContent row per motivation, no keys, null content types.
            items(
                motivations.size, null, ListItemMapper(NullResultFunction.INSTANCE, motivations),
                composableLambdaInstance(-632812321, true, NavItemContent(motivations, onBoardingBackHandlerState, userState)).asComposable()
            )
        }
    }
}
