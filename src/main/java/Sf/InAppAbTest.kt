package Sf

import I9.AnalyticsEvent
import I9.SemanticVersion
import S.HashUtils
import Wl.toUtc
import Xf.AbTestData
import app.ui6.ViewUtils

internal class InAppAbTest(abtTest: AbTestData) : AnalyticsEvent(
    "in_app_ab_test",
    SemanticVersion(1).let { HashUtils.versionedKey(it, "version", it) },
    mapOf(
        "ab_test_name" to abtTest.abTestName,
        "variant" to abtTest.abTestNameVariant,
        "start_date" to abtTest.startDate?.toUtc()?.let(ViewUtils::formatIsoInstant),
        "end_date" to abtTest.endDate?.toUtc()?.let(ViewUtils::formatIsoInstant),
        "experience_duration" to abtTest.experienceDuration
    )
) {
    companion object
}
