package app.onboarding15

import androidx.compose.runtime.Composable
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding6.ExplanationScreenConfig
import onboarding4.ScreenData
import app.ui6.ScreenHelpers

/**
 * The EXPLANATION step: the frame of ScreenHelpers.ScreenContent around the explanation body. Recomposes
 * (and skips) as a plain composable on screenData.
 */
@Composable
fun ShowScreen(
    screenData: ScreenData,
) {
        // The cast throws when the screen config is not an ExplanationScreenConfig.
        val state = screenData.requireScreenConfig() as ExplanationScreenConfig
        ScreenHelpers.ScreenContent(
            screenData,
            // The config's button is the text of the frame's continue button (Button.DEFAULT is the
            // frame's default "continue" text); the title is drawn by the steps content itself.
            config = BaseOnBoardingBuilderScreenConfig(continueButtonTextRes = state.button.titleRes),
        ) {
            OnboardingContentLambda(state)
        }
}
