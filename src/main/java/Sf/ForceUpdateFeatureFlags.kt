/*
 * Builds the feature_flags_force_update analytics event, version 1, carrying only the A/B test
 * name, which may be null.
 */
package Sf

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion

internal class ForceUpdateFeatureFlags(
    abTestName: String?
) : AnalyticsEvent(
    "feature_flags_force_update",
    ParamsVersion(SemanticVersion(1)),
    mapOf("ab_test_name" to abTestName)
) {
    companion object
}
