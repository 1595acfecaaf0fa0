package app.ui6

import androidx.compose.runtime.Composable
import app.onboarding16.OnBoardingScreenContent
import onboarding4.ScreenData

object Util4Screens {

    /** The YOGA_LEVEL step: the yoga-level list (app.onboarding16.OnBoardingScreenContent) in the screen frame. */
    @Composable
    fun showScreen(screenData: ScreenData) {
        ScreenHelpers.ScreenContent(currentScreen = screenData) {
            OnBoardingScreenContent(this)
        }
    }
}
