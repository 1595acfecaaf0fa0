/*
 * Holds a serializable user profile and derives age and BMI from it each time they are read.
 * Weight and height are stored in the user's own units and are converted to metric before the BMI
 * is computed.
 */
package app.onboarding11

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.gender.Gender
import app.util2.roundDouble
import core.Platform
import core.UnitConverter.Companion.convertLength
import core.UnitConverter.Companion.convertWeight
import units.Units
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import kotlin.math.pow

@Serializable
data class User(
    val id: Int = 0,
    @Contextual
    val birthday: LocalDate? = null,
    val problemZones: List<BodyArea>? = null,
    val fitnessLevel: ExperienceLevel? = null,
    val gender: Gender? = null,
    val weight: Double? = null,
    val targetWeight: Double? = null,
    val height: Double? = null,
    val units: Units = Units.fromDefaultLocale(),
    val email: String? = null,
    val firstName: String? = null,
    val hasExtraPurchase: Boolean = false,
    val platform: Platform? = null,
    val paymentPlatform: Platform? = null,
    val isActiveSolteBex: Boolean = true,
    val retenoContactId: Long? = null,
    val initialSetup: Boolean = false,
    @Contextual
    val createdAt: LocalDateTime? = null,
    @Contextual
    val firstLoginAt: LocalDateTime? = null,
    val publicId: String? = null,
) {

    /**
     * This counts whole years from the birthday to today's date, so a birthday exactly 30 years
     * and 364 days ago gives 30. It is null when there is no birthday.
     */
    val age: Int?
        get() = birthday?.let { Period.between(it, LocalDate.now()).years }

    val bmi: Double?
        get() {
            // Unrounded values are used here so that rounding happens only once, in the final
            // step.
            val weightKg = getWeightIn(rounded = false) ?: return null
            val heightCm = getHeightIn(rounded = false) ?: return null
            // The height is treated as centimetres and divided by 100 to get metres. For example,
            // 70 kg at 175 cm gives 70 / 1.75² ≈ 22.86, which is then passed to roundDouble with
            // 1.
            return roundDouble(1, weightKg / (heightCm / 100).pow(2))
        }

    // Height converted to metric units
    fun getHeightIn(rounded: Boolean): Double? = height?.let {
        convertLength(it, units, Units.METRIC, rounded)
    }

    // Weight converted to metric units
    fun getWeightIn(rounded: Boolean): Double? = weight?.let {
        convertWeight(it, units, Units.METRIC, rounded)
    }
}
