package Sf

import I9.AnalyticsEvent
import I9.SemanticVersion
import S.HashUtils

internal class FeatureFlagsOverride(
    flags: Map<String, String?>,
    testName: String,
) : AnalyticsEvent(
    "feature_flags",
    SemanticVersion(1, 1).let { HashUtils.versionedKey(it, "version", it) },
    mutableMapOf<String, String?>(
        "ab_test_name" to testName,
    ).apply {
        // Flags go in after the test name, so a flag keyed "ab_test_name" replaces it.
        putAll(flags)
    }
) {
    companion object
}
