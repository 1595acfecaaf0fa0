package app.ui6

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import app.util2.DateFormats.formatDateTime
import onboarding3.OnboardingContentComposable
import onboarding3.ScreenState
import onboarding4.ScreenData
import onboarding6.OnboardingViewModel as ProfileFlow

// misc: the OCCASION renderer (OccasionScreenContent, its pages and the occasion continue params)
// moved out of app/ui6/JsonErrors.kt (listed for its time-picker field).

/** The OCCASION step (named apart from the other top-level app.ui6 ScreenContent renderers). */
@Composable
fun OccasionScreenContent(data: ScreenData) {
    // The occasion and date pages carry their own continue actions.
    val screenContent = BaseOnBoardingBuilderScreenConfig(hasContinueButton = false)

    // Remembered so the no-op handler keeps the same identity across recompositions.
    val onAction = remember { { _: OnBoardingBackHandlerState -> } }

    ScreenHelpers.ScreenContent(
        currentScreen = data,
        config = screenContent,
        onAction = onAction
    ) {
        ScreenBody(data)
    }
}

/**
 * The OCCASION step's pages: the occasion question, then its date; back on the date page returns
 * to the question.
 */
@Composable
private fun OnBoardingBackHandlerState.ScreenBody(data: ScreenData) {
    val user = onBoardingViewModel.profileState.collectAsState()
    val currentScreen = rememberSaveable { mutableStateOf(ScreenState.OCCASION) }
    BackHandler(currentScreen.value == ScreenState.DATE) { currentScreen.value = ScreenState.OCCASION }
    AnimatedContent(currentScreen.value) { screen ->
        OnboardingContentComposable(data, user, this@ScreenBody, currentScreen).renderThree(screen)
    }
}

/**
 * Each value is null when the matching profile field is null. getProfile() is called once per
 * field.
 */
fun ProfileFlow.attachOccasionParams() {
    onContinue(
        mapOf(
            Pair("occasion", getProfile().occasion?.apiKey),
            Pair(
                "occasion_date",
                getProfile().occasionDate?.let { formatDateTime(it) }
            )
        )
    )
}
