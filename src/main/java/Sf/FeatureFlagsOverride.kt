/*
 * Builds the feature_flags analytics event, version 1.1. ab_test_name is set first, so a flag with
 * that same key overwrites it.
 */
package Sf

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion

internal class FeatureFlagsOverride(
    flags: Map<String, String?>,
    testName: String,
) : AnalyticsEvent(
    "feature_flags",
    ParamsVersion(SemanticVersion(1, 1)),
    mutableMapOf<String, String?>(
        "ab_test_name" to testName,
    ).apply {
        putAll(flags)
    }
) {
    companion object
}
