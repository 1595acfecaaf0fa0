/*
 * Turns a User into the flat property map shared by the sign-in, sign-up and user-update analytics
 * events.
 */
package app.analytics5

import app.gender.Gender
import app.onboarding11.User
import app.ui6.parseVersionCode
import core.UnitConverter
import app.util2.CommonUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.temporal.ChronoUnit
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import units2.MeasurementSystem

public sealed class UserAttributes {

    public companion object {

        public fun User.toProperties(): Map<String, Any?> {
            val createdOn: String? = this.platform?.key
            val paymentPlatform: String? = paymentPlatform?.key
            val problemZones: List<String>? = problemZones?.map { it.key }
            // Counts whole days since first login, truncated, so a login 36 hours ago gives 1;
            // with no first login recorded it is 0.
            val daysInApp: Long = firstLoginAt?.let { firstLoginAt ->
                ChronoUnit.DAYS.between(firstLoginAt, LocalDateTime.now())
            } ?: 0
            val units: MeasurementSystem = units
            return mapOf(
                "userID" to id,
                "has_account" to (email != null),
                "gender" to CommonUtils.orDefault(gender, Gender.DEFAULT).key,
                "units" to units.key,
                "height" to getHeightIn(rounded = true),
                "weight" to getWeightIn(rounded = true),
                "target_weight" to targetWeight?.let { targetWeightGr ->
                    UnitConverter.convertWeight(
                        weight = targetWeightGr.toDouble(),
                        from = units,
                        to = MeasurementSystem.METRIC,
                        isSafe = true,
                    )
                },
                "BMI" to bmi,
                // A missing birthday or an age of zero is reported as 33.
                "age" to with(birthday ?: LocalDate.now()) {
                    // Period.years counts only complete years, so a birthday 40 years and 11
                    // months ago reports 40.
                    Period.between(this, LocalDate.now()).years.let { years -> if (years == 0) 33 else years }
                },
                "timezone_offset" to with(TimeZone.getDefault()) {
                    // rawOffset is the zone's standard offset in milliseconds and ignores daylight
                    // saving; toHours truncates toward zero, so UTC+5:30 (19,800,000 ms) becomes 5
                    // and UTC-3:30 becomes -3.
                    TimeUnit.MILLISECONDS
                        .toHours(rawOffset.toLong())
                        .toInt()
                },
                "payment_platform" to paymentPlatform,
                "reteno_contact_id" to retenoContactId,
                "created_on" to createdOn,
                "fitness_level" to fitnessLevel?.key,
                "problem_zones" to problemZones,
                "days_in_app" to daysInApp,
                "current_version" to "10.42.0".parseVersionCode(),
            )
        }
    }
}
