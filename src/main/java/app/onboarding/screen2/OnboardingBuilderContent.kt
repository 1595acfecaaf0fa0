/*
 * Builds back-handler-scoped content that calls onScreenShown once per entry into composition,
 * then shows the animation screen and reports the button type to the holder when the animation
 * ends.
 */
package app.onboarding.screen2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.listitem.OnBoardingBackHandlerState
import onboarding.state.OnBoardingViewModelHolder
import app.onboarding6.ChartBScreenConfig

class OnboardingBuilderContent internal constructor(
    private val buttonType: ChartBScreenConfig.Modification,
    private val actionHandler: OnBoardingViewModelHolder
) {
    val content: @Composable OnBoardingBackHandlerState.() -> Unit = {
        LaunchedEffect(Unit) { onScreenShown() }
        OnboardingContent(navigateBack = { actionHandler.onAnimationFinished(buttonType) })
    }
}
