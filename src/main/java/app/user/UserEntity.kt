/*
 * Holds a user's profile, body measurements, purchase flags and timestamps in read-only
 * properties. Callers may omit fields that have defaults, but must pass the rest explicitly, even
 * when the value is null.
 */
package app.user

data class UserEntity(
    val id: Int,
    val dateOfBirth: Long? = null,
    val fitnessLevel: String? = null,
    val gender: String? = null,
    val weight: Double?,
    val targetWeight: Double?,
    val height: Double?,
    val email: String? = null,
    val firstName: String? = null,
    val units: String?,
    val platform: Int?,
    val paymentPlatform: Int?,
    val problemZones: List<String>?,
    val hasExtraPurchases: Boolean?,
    val isActiveSolteBex: Boolean?,
    val retenoContactId: Long?,
    val initialSetup: Boolean,
    val createdAt: Long? = null,
    val firstLoginAt: Long? = null,
    val publicId: String? = null,
)
