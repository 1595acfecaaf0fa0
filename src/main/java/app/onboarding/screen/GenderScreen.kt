package app.onboarding.screen

import androidx.compose.runtime.Composable
import app.runtime.asComposable
import app.R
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
        // ScreenCallbacks kind 11, taken in place: a user without a gender yields a null "gender" value.
        onAction = { mapOf("gender" to it.onBoardingViewModel.getProfile().gender?.analyticsKey) },
        content = ComposableCache.cachedLambda.asComposable()
    )
}
