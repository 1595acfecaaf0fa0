package Sf

import I9.AnalyticsEvent
import I9.SemanticVersion
import S.HashUtils

/**
 * Analytics event carrying the test name; a null name is sent as-is.
 */
internal class ForceUpdateFeatureFlags(
    abTestName: String?
) : AnalyticsEvent(
    "feature_flags_force_update",
    SemanticVersion(1).let { HashUtils.versionedKey(it, "version", it) },
    HashUtils.singleEntryMap("ab_test_name", abTestName)
) {
    companion object
}
