package activity.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ScreenHelpers
import onboarding4.ScreenData

/**
 * The PROBLEM_ZONES_B step (moved from app.keyevent.ComposeHelpers.showScreen): the problem-zone
 * picker (ProblemZonesBScreenContent) in the screen frame under its title.
 */
@Composable
fun ProblemZonesBScreen(screenData: ScreenData) {
    // string resource id; the other fields keep their defaults
    val title = BaseOnBoardingBuilderScreenConfig(2131887510)
    // No parameter is checked here, so the handler is built only once. Sent as "problem_zones_b",
    // as the other steps send their answers; null while no zone has been picked.
    val screenEventHandler = remember {
        { state: OnBoardingBackHandlerState ->
            mapOf("problem_zones_b" to state.onBoardingViewModel.getProfile().problemZonesB?.map { it.key })
        }
    }
    val content = remember(screenData) { ProblemZonesBScreenContent(screenData) }
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = title,
        onAction = screenEventHandler,
    ) {
        content(this)
    }
}
