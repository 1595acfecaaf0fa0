/*
 * Converts a FeatureFlagsConfig into AbTestData, defaulting a missing test name to "Default" and
 * deriving the start date from the expiry.
 */
package abtest.flags

fun FeatureFlagsConfig.toAbTestData(
    source: AbTestData.AbTestSource
) = AbTestData(
    flags = flags,
    source = source,
    abTestName = abTestName ?: "Default",
    abTestNameVariant = abTestNameVariant,
    startDate = durationDays
        ?.let { cycleDuration ->
            expiresAt
                ?.let {
                    // startDate is expiresAt minus durationDays, or null if either is null; for
                    // example, expiry at day 30 with 7 days gives day 23.
                    it.minusDays(cycleDuration.toLong())
                }
        },
    endDate = expiresAt,
    experienceDuration = durationDays
)
