/*
 * Builds a sign-up body for Gson in which every field is optional and defaults to null, so callers
 * fill in only what they know. Some Kotlin names differ from their JSON keys: birthday, for
 * example, is sent as date_of_birth.
 */
package api.request

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("goal") val goal: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("date_of_birth") val birthday: String? = null,
    @SerializedName("height") val height: Double? = null,
    @SerializedName("weight") val weight: Double? = null,
    @SerializedName("target_weight") val targetWeight: Double? = null,
    @SerializedName("units") val units: String? = null,
    @SerializedName("fitness_level") val fitnessLevel: String? = null,
    @SerializedName("problem_zones") val problemZones: List<String>? = null,
    @SerializedName("currency_marker") val currencyMarker: String? = null,
    @SerializedName("reteno_contact_id") val retenoContactId: Long? = null,
    @SerializedName("firebase_token") val firebaseToken: String? = null,
    @SerializedName("ab_control") val abControl: Int? = null,
    @SerializedName("analytics") val analytics: Analytics? = null,
) {
    /**
     * Sent under the "analytics" key. Its gender is a separate nested field from the top-level
     * gender, and none of its three properties has a default, so each must be passed, even if only
     * as null.
     */
    data class Analytics(
        @SerializedName("branch") val branch: String?,
        @SerializedName("ab_test_name") val abTestName: String?,
        @SerializedName("gender") val gender: String?,
    )
}
