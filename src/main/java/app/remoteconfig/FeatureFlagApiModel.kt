/*
 * Gson-mapped name/value string pair; both fields are declared non-null.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName as b_2

data class FeatureFlagApiModel(
    @b_2("name") val name: String,
    @b_2("value") val value: String
)
