/*
 * Gson-mapped model that pairs the feature_flags list with an optional ab_test entry.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName

data class UserFeatureFlagsApiModel(
    @SerializedName("feature_flags")
    val featureFlags: List<FeatureFlagApiModel>,

    @SerializedName("ab_test")
    val abTest: AbTestApiModel?
)
