/*
 * Gson-mapped pair of nullable strings: an A/B test name and its expiry.
 */
package app.remoteconfig

import com.google.gson.annotations.SerializedName as b_2

data class AbTestApiModel(
    @b_2("ab_test_name") val abTestName: String?,
    @b_2("expires_at") val expiresAt: String?
)
