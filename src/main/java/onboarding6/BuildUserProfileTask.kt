/*
 * Sends the onboarding user's profile to the push client. The profile comes from one of two
 * sources depending on whether the flow is enabled. Each attribute is turned into text, null ones
 * are dropped, and the rest go as fields to updatePushStatus. Nothing is sent when no profile is
 * found.
 */
package onboarding6

import app.event.Field2
import app.gender.ProfileAttribute.*
import app.push.RetenoClientImpl
import app.util2.round
import java.time.LocalDate
import java.time.Period
import units2.MeasurementSystem

class BuildUserProfileTask(private val vm: OnboardingViewModel) {

    suspend fun run() {
        val profile = if (!vm.flow.isEnabled()) {
            vm.getProfile()
        } else {
            vm.userLoader.load()
        }

        profile?.let {
            val retenoClientHolder = vm.retenoClientHolder
            // Age counts whole years from birth date to today, so a birth date one day short of 30
            // years ago gives 29.
            val retenoProfile = mapOf(
                AGE to it.birthDate?.let { birthDate -> Period.between(birthDate, LocalDate.now()).years }?.toString(),
                FITNESS_LEVEL to it.fitnessLevel?.key,
                WEIGHT_UNITS to when (it.units) {
                    MeasurementSystem.METRIC -> "kg"
                    MeasurementSystem.IMPERIAL -> "lbs"
                },
                HEIGHT_UNITS to when (it.units) {
                    MeasurementSystem.METRIC -> "cm"
                    MeasurementSystem.IMPERIAL -> "inch"
                },
                WEIGHT to it.weight?.let { weight -> round(2, weight) }?.toString(),
                HEIGHT to it.height?.let { height -> round(2, height) }?.toString(),
                BMI_GROUP to it.bmi?.let { bmi ->
                    when {
                        // BMI falls into four groups: 17 gives 1, 24.9 gives 2, exactly 25 gives
                        // 3, and 30 or more gives 4.
                        bmi < 18.5 -> 1
                        bmi >= 18.5 && bmi < 25.0 -> 2
                        bmi >= 25.0 && bmi < 30.0 -> 3
                        else -> 4
                    }
                }?.toString(),
                TARGET_WEIGHT to it.targetWeight?.let { targetWeight -> round(2, targetWeight) }?.toString(),
                GENDER to it.gender?.gender?.key,
                TARGET_BODY_TYPE to it.targetBodyType?.key,
            ).mapNotNull { (key, value) -> value?.let { Field2(key, it) } }

            (retenoClientHolder.client as RetenoClientImpl).updatePushStatus(retenoProfile)
        }
    }
}
