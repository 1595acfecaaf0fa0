/*
 * Turns a stored UserEntity into a User. Stored keys are matched against enum entries, with fixed
 * fallbacks when a key is missing or unknown. Epoch-millisecond fields become local dates and
 * times in the device's default zone. Body measurements are read as metric and converted into the
 * user's unit system.
 */
package app.profile

import app.gender.BodyArea
import app.gender.ExperienceLevel
import app.gender.Gender
import app.onboarding11.User
import app.ui6.ArgumentsHelpers
import app.user.UserEntity
import core.Platform
import core.UnitConverter
import java.time.Instant
import java.time.ZoneId
import units2.MeasurementSystem

abstract class ProfileDtoMapper {

    companion object {

        fun toUser(entity: UserEntity): User {
            // A null or unrecognized units key falls back to METRIC, and this value is the target
            // of every measurement conversion below.
            val unit = MeasurementSystem.entries.find { unit -> unit.key == entity.units } ?: MeasurementSystem.METRIC
            // Only the calendar date is kept, and one instant can fall on different dates by zone:
            // 0 ms is 1 Jan 1970 in UTC but 31 Dec 1969 in zones west of it.
            val dateOfBirth = entity.dateOfBirth?.let { dateOfBirth ->
                Instant.ofEpochMilli(dateOfBirth.toLong())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
                    .toLocalDate()
            }
            // Null and unmatched keys both give BEGINNER.
            val fitnessLevel = entity.fitnessLevel?.let { fitnessLevelKey ->
                ExperienceLevel.entries.find { it.key == fitnessLevelKey }
            } ?: ExperienceLevel.BEGINNER
            // Null and unmatched keys both give Gender.DEFAULT.
            val gender = entity.gender?.let { genderKey ->
                Gender.entries.find { it.key == genderKey }
            } ?: Gender.DEFAULT
            // Each measurement is read as metric; a null value stays null instead of being
            // defaulted.
            val weight = entity.weight?.let { entity ->
                UnitConverter.convertWeight(
                    entity.toDouble(),
                    from = MeasurementSystem.METRIC,
                    to = unit,
                    isSafe = true
                )
            }
            val targetWeight = entity.targetWeight?.let { entity ->
                UnitConverter.convertWeight(
                    entity.toDouble(),
                    from = MeasurementSystem.METRIC,
                    to = unit,
                    isSafe = true
                )
            }
            // Height goes through convertLength rather than convertWeight, with the same source
            // and target systems.
            val height = entity.height?.let { entity ->
                UnitConverter.convertLength(
                    entity.toDouble(),
                    from = MeasurementSystem.METRIC,
                    to = unit,
                    isSafe = true
                )
            }
            // Only a present name is normalized; null passes through.
            val firstName = entity.firstName?.let { firstName -> ArgumentsHelpers.normalizeName(firstName) }

            // Unlike the enums above, an unmatched or null platform id gives null, with no
            // default.
            val platform = Platform.entries.find { it.id == entity.platform }
            val paymentPlatform = Platform.entries.find { it.id == entity.paymentPlatform }
            // Keys with no matching BodyArea are dropped, so two keys where one is unknown give
            // one zone; a null list becomes empty.
            val problemZones = entity.problemZones?.mapNotNull { problemZone ->
                problemZone.let { problemZoneKey -> BodyArea.entries.find { it.key == problemZoneKey } }
            } ?: emptyList()
            // A missing hasExtraPurchases counts as false, while a missing isActiveSolteBex counts
            // as true.
            val hasExtraPurchases = entity.hasExtraPurchases ?: false
            val isActiveSolteBex = entity.isActiveSolteBex ?: true
            // Unlike the birthday, creation time keeps the time of day.
            val createdAt = entity.createdAt?.let { createdAt ->
                Instant.ofEpochMilli(createdAt.toLong())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime()
            }
            val firstLoginAt = entity.firstLoginAt?.let { firstLoginAt ->
                firstLoginAt.let { firstLoginAt ->
                    Instant.ofEpochMilli(firstLoginAt.toLong())
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime() }
            }
            // email, retenoContactId, initialSetup and publicId are copied unchanged.
            return User(
                id = entity.id,
                birthday = dateOfBirth,
                problemZones = problemZones,
                fitnessLevel = fitnessLevel,
                gender = gender,
                weight = weight,
                targetWeight = targetWeight,
                height = height,
                units = unit,
                email = entity.email,
                firstName = firstName,
                hasExtraPurchase = hasExtraPurchases,
                platform= platform,
                paymentPlatform = paymentPlatform,
                isActiveSolteBex = isActiveSolteBex,
                retenoContactId = entity.retenoContactId,
                initialSetup = entity.initialSetup,
                createdAt = createdAt,
                firstLoginAt = firstLoginAt,
                publicId = entity.publicId

            )
        }
    }
}
