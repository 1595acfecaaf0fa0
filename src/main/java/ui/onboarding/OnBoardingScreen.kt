package ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding.actions.OnBoardingAction
import app.onboarding6.HappyWeightConfig
import app.ui6.ScreenHelpers
import onboarding4.ScreenData

object OnBoardingScreen {
@Composable
fun showScreen(screenData: ScreenData) {
    // requireScreenConfig must return a HappyWeightConfig or the cast throws. The callbacks object
    // is created once and kept across recompositions.
    ScreenHelpers.ScreenContent(
        screenData = screenData,
        columnBuilder = BaseOnBoardingBuilderScreenConfig(
            title = (screenData.requireScreenConfig() as HappyWeightConfig).title.getTitleRes()
        ),
        composables = TabsComposables.content,
        screenCallbacks = remember { OnBoardingAction(17) }
    )
}
}
