/*
 * Turns an input into an onboarding value for one held screen, with mode picking the branch; each
 * branch casts the input, so a wrong input type for the mode throws ClassCastException.
 */
package app.billing.ui

import app.R
import app.listitem.BaseOnBoardingBuilderScreenConfig
import app.listitem.OnBoardingBackHandlerState
import onboarding4.Gender
import onboarding4.ScreenData

class OnboardingScreenMapper(
    private val screenData: ScreenData,
    private val mode: Int,
) : (Any) -> Any {
    override fun invoke(input: Any): Any =
        when (mode) {
            0 -> {
                val state = input as ScreenState
                // The input is only checked by the cast; the result is always Loaded with the held
                // screen data.
                state.let { ScreenState.Loaded(screenData) }
            }
            1 -> {
                val state = input as OnBoardingBackHandlerState
                val screenId = screenData.screen.id
                // This is null when the profile has no struggle list, which gives a map of the
                // screen id to null.
                val reasonKeys = state.onBoardingViewModel.getProfile().struggle?.map { plateauReason -> plateauReason.key }
                mapOf(Pair(screenId, reasonKeys))
            }
            else -> {
                val state = input as OnBoardingBackHandlerState
                val titleRes =
                    when {
                        // Any gender other than MALE uses the config's title override, falling
                        // back to the congratulations string when the config or the override is
                        // missing.
                        state.onBoardingViewModel.getProfile().gender != Gender.MALE ->
                            screenData.getActualScreenConfig()?.titleModification?.titleRes
                                ?: R.string.title_options_congratulations
                        else -> R.string.onboarding_congratulations_workout_available
                    }
                BaseOnBoardingBuilderScreenConfig(titleRes)
            }
        }
}
