package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import onboarding4.ScreenData
import ui.onboarding2.TabComposables

// misc: the SLEEP renderer moved out of app/ui6/ScrollAnimUtils.kt (listed for its player view,
// showScrollableContainer).

@Composable
fun showScreenContent(screenData: ScreenData) {
    val topBarConfig = BaseOnBoardingBuilderScreenConfig(titleRes = 2131887220)
    // Sends the chosen sleep duration as "sleep" (app.migrations.MigrationStep case 19; with no
    // sleep duration set, null is sent as the value).
    val onRefresh = remember { { state: OnBoardingBackHandlerState -> mapOf("sleep" to state.onBoardingViewModel.getProfile().sleep?.key) } }
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = topBarConfig,
        onAction = onRefresh,
        content = { (TabComposables.tabLambda as ComposableLambda).invoke(this, currentComposer, 0) }
    )
}
