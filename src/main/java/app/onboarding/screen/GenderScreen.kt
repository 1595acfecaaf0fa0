package app.onboarding.screen

import androidx.compose.runtime.Composable
import app.runtime.asComposable
import androidx.compose.runtime.remember
import app.R
import app.compose.ScreenCallbacks
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.ui6.ScreenHelpers
import onboarding4.ScreenData

/**
 * The GENDER step: one row per gender under the screen frame; continue is enabled once a gender is
 * chosen and reports it as "gender".
 */
@Composable
fun GenderScreen(screenData: ScreenData) {
    ScreenHelpers.ScreenContent(
        screenData,
        config = BaseOnBoardingBuilderScreenConfig(R.string.onboarding_gender_title),
        onAction = remember { ScreenCallbacks(11) },
        content = ComposableCache.cachedLambda.asComposable()
    )
}
