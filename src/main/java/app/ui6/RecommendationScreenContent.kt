package app.ui6

import androidx.compose.runtime.Composable
import onboarding4.ScreenData

/** The RECOMMENDATION step (moved out of ScreenComposables3, whose other members wait on missing pieces). */
@Composable
fun RecommendationScreenContent(screenData: ScreenData) {
    ScreenHelpers.ConfiguredScreenContent({ null }, screenData, content = {})
}
