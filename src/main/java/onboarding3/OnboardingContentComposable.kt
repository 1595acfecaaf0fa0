/*
 * Renders one of two onboarding steps, choosing the occasion or its date, picked by the ordinal of
 * a ScreenState. The user state, back-handler state and screen state are captured at construction.
 * Both steps act through the onboarding view model held by builderScreen, and continuing from the
 * occasion step may switch currentScreen so the date step renders next.
 */
package onboarding3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.listitem.OnBoardingBackHandlerState
import app.onboarding6.OccasionModification
import app.ui6.attachOccasionParams
import common.goToNextStep
import onboarding4.OnBoardingUser
import onboarding4.Occasion
import onboarding4.ScreenData
import common.OccasionScreen
import java.time.LocalDate

internal class OnboardingContentComposable(
    val screenData: ScreenData,
    val user: State<OnBoardingUser>,
    val builderScreen: OnBoardingBackHandlerState,
    val currentScreen: MutableState<ScreenState>,
) {
    @Composable
    fun renderThree(screen: ScreenState) {
        val ordinal = screen.ordinal
        when (ordinal) {
            0 -> {
                // Falls back to the LOSE_WEIGHT title when there is no screen config, no occasion
                // modification or no title.
                val title = screenData.getActualScreenConfig()
                    ?.occasionModification
                    ?.title
                    ?: OccasionModification.Title.LOSE_WEIGHT
                OccasionScreen(
                    stringResource(title.titleRes),
                    user.value.occasion,
                    builderScreen.onBoardingViewModel::updateOccasion,
                    remember(user, builderScreen, currentScreen) {
                        // OnboardingActionLambda case 0: answering NO skips the date screen and
                        // advances the flow; any other occasion shows the date screen first.
                        {
                            if (user.value.occasion == Occasion.NO) {
                                goToNextStep(builderScreen.onBoardingViewModel)
                            } else {
                                currentScreen.value = ScreenState.DATE
                            }
                        }
                    },
                    null,
                )
            }

            1 -> {
                // remember has no keys here, so occasionDate is read once when this step enters
                // composition and keeps that value through recomposition.
                DatePickerScreen(
                    remember { user.value.occasionDate },
                    remember(builderScreen) {
                        // app.ui.SwitchLambda case 9: the picked date is stored before
                        // attachOccasionParams reads the profile.
                        { selectedDate: LocalDate ->
                            val profile = builderScreen.onBoardingViewModel.getProfile()
                            // copy keeps every other profile field and replaces only the occasion
                            // date.
                            builderScreen.onBoardingViewModel.setProfile(profile.copy(occasionDate = selectedDate))
                            builderScreen.onBoardingViewModel.attachOccasionParams()
                        }
                    },
                    remember(builderScreen) { OnboardingDataLambda(builderScreen, 0) },
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
