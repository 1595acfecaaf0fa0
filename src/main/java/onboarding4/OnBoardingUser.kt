/*
 * Holds the onboarding answers as one immutable, serializable value and derives body figures from
 * them. Weight, target weight and height are kept in the user's own units. bmi and
 * weightLossPercent convert them to metric through convertWeight and convertLength, while
 * idealWeight converts with fixed factors and fills in defaults when data is missing. Each derived
 * value is recomputed from the fields on every call.
 */
package onboarding4

import app.gender.Gender
import app.serialization.ImmutableSetSerializer
import app.units.convertLength
import app.units.convertWeight
import app.util2.round
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import units2.Units
import java.time.LocalDate
import kotlin.math.pow
import kotlin.math.roundToInt

@Serializable
data class OnBoardingUser(
    @Contextual val birthday: LocalDate? = null,
    val problemZones: List<ObProblemZone>? = null,
    val problemZonesB: List<ObProblemZoneB>? = null,
    val fitnessLevel: ObFitnessLevel? = null,
    val gender: ObGender? = null,
    val weight: Double? = null,
    val targetWeight: Double? = null,
    val height: Double? = null,
    val units: Units = Units.fromDefaultLocale(),
    val actualBodyType: ActualBodyType? = null,
    val targetBodyType: TargetBodyType? = null,
    val yogaLevel: YogaLevel? = null,
    val fitnessLevelAnswersA: Map<FitnessLevelQuestion, FitnessLevelAnswer>? = null,
    val fenvaRix: List<FaceZone>? = null,
    val yogaType: YogaType? = null,
    val occasion: Occasion? = null,
    @Contextual val occasionDate: LocalDate? = null,
    val sleep: Sleep? = null,
    val water: Water? = null,
    val meals: Meals? = null,
    val happyWeight: HappyWeight? = null,
    val motivation: Motivation? = null,
    val unfortunately: Set<Unfortunately>? = null,
    val tags: List<WellnessGoal>? = null,
    val struggle: Set<Struggle>? = null,
    val flexibility: Flexibility? = null,
    val badHabits: Set<BadHabits>? = null,
    @Serializable(with = ImmutableSetSerializer::class)
    val sensitiveZones: kotlinx.collections.immutable.PersistentSet<SensitiveZones>? = null,
    val sensitiveZonesDuration: SensitiveZonesDuration? = null,
    val policyConsent: Boolean = false,
    val branch: BranchType? = null,
) {

    fun bmi(): Double? {
        // Returns null unless both weight and height are set; e.g. 70 kg and 175 cm give 70 /
        // 1.75² ≈ 22.86 before round.
        val weightKg = weight?.convertWeight(units, Units.METRIC, false) ?: return null
        val heightCm = height?.convertLength(units, Units.METRIC, false) ?: return null
        val heightMeters = heightCm.div(100)
        val bmi = weightKg / heightMeters.pow(2)
        return round(1, bmi)
    }

    // Height minus 100, lowered by 15%, then kept between 1 and 10 below the current weight
    fun idealWeight(): Double {
        // An explicit target always wins, and the formula below runs only without one.
        targetWeight?.let { return it }

        val isMetric = this.units == Units.METRIC

        val heightCm = height?.takeIf { it > 0 }
            ?: if (isMetric) 165.0 else 165.0 * 0.393701f

        // Imperial height in inches is turned into centimetres here, so the formula below always
        // works in cm and kg.
        val heightInch = if (isMetric) heightCm else heightCm / 0.393701f

        val weight = weightOrDefault().let { if (isMetric) it else it * 0.45359236f }

        val pre = heightInch - 100
        var target = pre - 0.15 * pre

        // Metric examples: height 170 and weight 70 give 59.5, which is more than 10 below, so the
        // target becomes 60; height 165 and weight 50 give 55.25, which is not below, so it
        // becomes 49.
        if (target >= weight) target = weight - 1
        else if (weight - target > 10) target = weight - 10

        // Imperial users get the kilogram result converted back to pounds.
        return if (isMetric) target else target / 0.45359236f
    }

    fun weightOrDefault(): Double = weight
        ?: if (units == Units.METRIC) 60.0 else 60.0 / 0.45359236f

    fun weightLossPercent(): Int? {
        val currentKg = weight?.convertWeight(units, Units.METRIC, false) ?: return null
        val targetKg =
            targetWeight?.convertWeight(units, Units.METRIC, false) ?: return null
        // Positive when the target is lower and negative when it is higher; 80 to 72 gives 10. A
        // current weight of zero yields NaN, which roundToInt rejects with an exception.
        return ((currentKg - targetKg) / currentKg * 100).roundToInt()
    }

    fun isMale(): Boolean {
        // A missing gender falls back to the one built from Gender.DEFAULT.
        val gender = gender ?: ObGender.fromGender(Gender.DEFAULT)
        return gender.gender == Gender.MALE
    }

    // sensitive: which drawing of the sensitive zones the zones page shows (app.ui.bodypart
    // ZoneSelectionScreen's flag: the first icon of each pair): the one for the profile's gender.
    fun availableSensitiveZones(): Boolean = isMale()
}
