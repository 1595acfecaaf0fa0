package onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.OccasionModification
import app.ui.SwitchLambda
import functions.ComposeSlotTriple
import onboarding4.OnBoardingUser
import onboarding4.ScreenData
import common.OccasionScreen

internal class OnboardingContentComposable(
    val screenData: ScreenData,
    val user: State<OnBoardingUser>,
    val builderScreen: OnBoardingBackHandlerState,
    val currentScreen: MutableState<ScreenState>,
) : ComposeSlotTriple {
    @Composable
    override fun renderThree(screen: ScreenState) {
        // Branches follow the declaration order of ScreenState, so reordering that enum changes
        // which screen shows.
        val ordinal = screen.ordinal
        when (ordinal) {
            0 -> {
                // Falls back to the lose-weight title when there is no screen config or it has no
                // occasion modification.
                val title = screenData.getActualScreenConfig()
                    ?.occasionModification
                    ?.title
                    ?: OccasionModification.Title.LOSE_WEIGHT
                OccasionScreen(
                    stringResource(title.getTitleRes()),
                    user.value.occasion,
                    builderScreen.onBoardingViewModel::updateOccasion,
                    remember(user, builderScreen, currentScreen) {
                        OnboardingActionLambda(user, builderScreen, currentScreen)
                    },
                    null,
                )
            }

            1 -> {
                DatePickerScreen(
                    remember { user.value.occasionDate },
                    remember(builderScreen) { SwitchLambda(builderScreen, 9) },
                    remember(builderScreen) { OnboardingDataLambda(builderScreen, 0) },
                    null,
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
