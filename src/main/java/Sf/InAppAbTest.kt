/*
 * Turns one A/B test record into the in_app_ab_test analytics event, version 1, with name,
 * variant, dates and experience duration.
 */
package Sf

import analytics.core.AnalyticsEvent
import analytics.core.ParamsVersion
import analytics.core.SemanticVersion
import app.util2.toUtc
import abtest.flags.AbTestData
import app.common.DateFormatter

/**
 * Each date goes through toUtc and then formatIsoInstant; a missing date stays in the map as a
 * null value rather than being left out.
 */
internal class InAppAbTest(abtTest: AbTestData) : AnalyticsEvent(
    "in_app_ab_test",
    ParamsVersion(SemanticVersion(1)),
    mapOf(
        "ab_test_name" to abtTest.abTestName,
        "variant" to abtTest.abTestNameVariant,
        "start_date" to abtTest.startDate?.toUtc()?.let(DateFormatter::formatIsoInstant),
        "end_date" to abtTest.endDate?.toUtc()?.let(DateFormatter::formatIsoInstant),
        "experience_duration" to abtTest.experienceDuration
    )
) {
    companion object
}
