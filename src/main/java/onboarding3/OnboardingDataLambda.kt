/*
 * Continue handlers for onboarding steps, chosen by a case number fixed at construction. Case 0
 * advances the flow, case 1 sends the age derived from the stored birthday, and any other case
 * sends the height in metric; every case goes through the onboarding view model.
 */
package onboarding3

import app.listitem.OnBoardingBackHandlerState
import common.goToNextStep
import core.UnitConverter
import units2.MeasurementSystem
import java.time.LocalDate
import java.time.Period

internal class OnboardingDataLambda(
    val screeningState: OnBoardingBackHandlerState,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> goToNextStep(screeningState.onBoardingViewModel)
            1 -> {
                val onBoardingViewModel = screeningState.onBoardingViewModel
                val birthday = onBoardingViewModel.getProfile().birthday
                // With no birthday, the age is sent as null; otherwise only full years count, so a
                // birthday one day short of 30 years ago gives 29.
                val age = if (birthday == null) {
                    null
                } else {
                    Period.between(birthday, LocalDate.now()).years
                }
                onBoardingViewModel.onContinue(
                    mapOf(Pair("age", age)),
                )
            }

            else -> {
                val onBoardingViewModel = screeningState.onBoardingViewModel
                val profile = onBoardingViewModel.getProfile()
                // Height is reported in metric units, whatever units the user chose
                val height = profile.height?.toDouble()?.let { value ->
                    UnitConverter.convertLength(
                        value,
                        profile.units,
                        MeasurementSystem.METRIC,
                        true,
                    )
                }
                // A missing height is still sent, as a null value under the height key.
                onBoardingViewModel.onContinue(
                    mapOf(Pair("height", height)),
                )
            }
        }
    }
}
