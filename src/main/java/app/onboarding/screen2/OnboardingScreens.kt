/*
 * Lays out the onboarding animation screen and places it in the shared builder scaffold.
 * OnboardingContent plays a Lottie animation above a label row and heading, and ScreenLaunchEffect
 * calls its callback once the animation reaches its end. BuilderContent reads the chart screen
 * config, decides whether a continue button appears and what it says, and hosts
 * OnboardingBuilderContent in ScreenHelpers.ScreenContent, with the page state as back-handler
 * state.
 */
package app.onboarding.screen2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.listitem.BaseOnBoardingBuilderScreenConfig
import onboarding4.ScreenData
import onboarding.state.OnBoardingViewModelHolder
import app.onboarding6.ChartBScreenConfig
import app.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import app.ui6.AppText
import app.ui6.ScreenHelpers
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun OnboardingContent(modifier: Modifier = Modifier, navigateBack: () -> Unit) {
    // Held as State so the effect, which is not keyed on navigateBack, still calls the latest
    // callback after a recomposition passes a new lambda.
    val currentNavigateBack = rememberUpdatedState(navigateBack)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            val compositionResult = rememberLottieComposition(LottieCompositionSpec.RawRes(2131820594))
            // Plays once by default, so isAtEnd eventually turns true and the waiting effect can
            // finish.
            val animationState = animateLottieCompositionAsState(compositionResult.value)
            // Keyed on the state objects, so recompositions reuse the same effect instance and do
            // not restart the LaunchedEffect below.
            val launchEffect = remember(animationState, currentNavigateBack) {
                ScreenLaunchEffect(currentNavigateBack, animationState)
            }
            // Restarts when the composition value changes, such as going from null to loaded, so
            // the wait for the end begins again on the loaded animation.
            LaunchedEffect(compositionResult.value, launchEffect)
            // Progress is passed as a lambda, so per-frame progress reads happen inside the
            // animation rather than recomposing this Column.
            LottieAnimation(
                compositionResult.value,
                { animationState.progress },
                Modifier.heightIn(min = 256.dp).fillMaxWidth(),
                alignment = Alignment.BottomCenter
            )
            // Only this row and the heading use the caller's modifier; the outer Box and Column
            // ignore it.
            Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround) {
                // Four single-line labels spaced evenly across the row.
                for (textId in listOf(2131886327, 2131886328, 2131886329, 2131886330)) {
                    AppText(
                        text = stringResource(textId),
                        color = LocalAppColors.current.secondaryText,
                        maxLines = 1,
                        style = LocalAppTypography.current.body1
                    )
                }
            }
            // The 80 dp top padding sets the heading apart from the label row, and the text wraps
            // to at most three lines.
            AppText(
                text = stringResource(2131886326),
                modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp).padding(top = 80.dp),
                textAlign = TextAlign.Center,
                maxLines = 3,
                style = LocalAppTypography.current.h2
            )
        }
    }
}

@Composable
fun BuilderContent(screenData: ScreenData) {
    val state = ScreenHelpers.rememberPageState()
    // Unchecked cast: any other config type throws ClassCastException here.
    val config = screenData.screenConfig as ChartBScreenConfig
    // The holder is recreated only when the page state instance changes.
    val actionHandler = remember(state) { OnBoardingViewModelHolder(state.onBoardingViewModel) }
    val buttonType = config.modification
    val isButtonVisible = buttonType != ChartBScreenConfig.Modification.NO_BUTTON
    // Example: NO_BUTTON hides the button, BUTTON_GET labels it allow_notifications, and every
    // other value, NO_BUTTON included, gets retake_onboarding.
    val buttonText = when (buttonType) {
        ChartBScreenConfig.Modification.BUTTON_GET -> R.string.allow_notifications
        else -> R.string.retake_onboarding
    }
    ScreenHelpers.ScreenContent(
        screenData,
        config = BaseOnBoardingBuilderScreenConfig(hasContinueButton = isButtonVisible, continueButtonTextRes = buttonText),
        backHandlerState = state,
        content = { OnboardingBuilderContent(buttonType, actionHandler).content(state) }
    )
}
