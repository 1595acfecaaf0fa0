package app.onboarding.age

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.onboarding.handlers.AgeSelectionHandler
import app.onboarding.ui.AgeContent
import app.onboarding6.UserFieldBConfig
import app.ui6.ScreenHelpers
import java.time.LocalDate
import java.time.Period
import onboarding3.OnboardingDataLambda
import onboarding4.ScreenData

/**
 * The AGE step (USER_FIELD_AGE_B): the onboarding frame with the age title and no frame button;
 * the body's own continue reports "age" (OnboardingDataLambda case 1).
 */
@Composable
fun AgeScreen(screenData: ScreenData) {
    // Throws if this screen is given any other config type.
    val screenConfig = screenData.requireScreenConfig<UserFieldBConfig>()
    ScreenHelpers.ScreenContent(
        currentScreen = screenData,
        config = BaseOnBoardingBuilderScreenConfig(titleRes = 2131887671, hasContinueButton = false),
    ) {
        val profile by onBoardingViewModel.profileFlow.collectAsState()
        // Whole years, as OnboardingDataLambda reports them.
        val age = profile.birthday?.let { Period.between(it, LocalDate.now()).years }
        AgeContent(
            age,
            screenConfig.modification,
            remember(onBoardingViewModel) { AgeSelectionHandler(onBoardingViewModel::updateAge) },
            remember(this) { OnboardingDataLambda(this, 1) },
            null,
        )
    }
}
