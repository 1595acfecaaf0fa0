package api.response

import com.google.gson.annotations.SerializedName

/**
 * The user as the server answers GET/PATCH /user and inside sign-in/sign-up responses; dates are
 * "yyyy-MM-dd HH:mm:ss" UTC text.
 */
data class User(
    @SerializedName("id") val id: Int,
    @SerializedName("public_id") val publicId: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    @SerializedName("fitness_level") val fitnessLevel: String? = null,
    @SerializedName("weight") val weight: Double? = null,
    @SerializedName("target_weight") val targetWeight: Double? = null,
    @SerializedName("height") val height: Double? = null,
    @SerializedName("units") val units: String? = null,
    @SerializedName("platform") val platform: Int? = null,
    @SerializedName("payment_platform") val paymentPlatform: Int? = null,
    @SerializedName("problem_zones") val problemZones: List<String>? = null,
    @SerializedName("has_extra_purchases") val hasExtraPurchases: Boolean? = null,
    @SerializedName("is_active_personal_plan") val isActiveSolteBex: Boolean? = null,
    @SerializedName("reteno_contact_id") val retenoContactId: Long? = null,
    @SerializedName("initial_setup") val initialSetup: Boolean = false,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("first_login_at") val firstLoginAt: String? = null,
)
