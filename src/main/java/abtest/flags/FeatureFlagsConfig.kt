/*
 * Raw flag configuration with expiry, test name, variant and duration in days, which toAbTestData
 * maps into AbTestData.
 */
package abtest.flags

import java.time.LocalDateTime

data class FeatureFlagsConfig(
    val flags: Map<String, String>,
    val expiresAt: LocalDateTime?,
    val abTestName: String?,
    val abTestNameVariant: String?,
    val durationDays: Int?,
) {
    companion object
}
