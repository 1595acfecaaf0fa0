/*
 * Shows the happy-weight onboarding screen through ScreenHelpers.ScreenContent. The title comes
 * from the screen config, actions map to the profile's happyWeight key under "happy_weight", and
 * the content comes from TabsComposables.
 */
package ui.onboarding

import androidx.compose.runtime.Composable
import app.runtime.asComposable
import androidx.compose.runtime.remember
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.HappyWeightConfig
import app.ui6.ScreenHelpers
import onboarding4.ScreenData

object OnBoardingScreen {
@Composable
fun showScreen(screenData: ScreenData) {
    ScreenHelpers.ScreenContent(
        screenData,
        config = BaseOnBoardingBuilderScreenConfig(
            titleRes = (screenData.requireScreenConfig() as HappyWeightConfig).title.titleRes
        ),
        // ScreenCallbacks kind 17, taken in place; null when unset, like the other analytics kinds.
        onAction = { mapOf("happy_weight" to it.onBoardingViewModel.getProfile().happyWeight?.key) },
        content = TabsComposables.content.asComposable()
    )
}
}
