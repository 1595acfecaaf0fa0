/*
 * Builds the "user_sign_up" analytics event (parameter version 1.1) from the user's toProperties
 * map plus start_version; unlike sign-in, it carries no origin type.
 */
package app.analytics5

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import app.analytics5.UserAttributes.Companion.toProperties
import app.onboarding11.User
import app.onboarding11.WebUserAnalytics
import analytics.core.ParamsVersion

class SignUpEvent(
    user: User,
    startVersion: Int,
    webUserAnalytics: WebUserAnalytics? = null,
) : AnalyticsEvent(
    "user_sign_up",
    ParamsVersion(SemanticVersion(1, 1)),
    buildMap<String, Any?> {
        putAll(user.toProperties())
        put("start_version", startVersion)
        /**
         * Without web analytics, the w2a keys are left out of the map entirely rather than set to
         * null.
         */
        if (webUserAnalytics != null) {
            put("w2a_branch", webUserAnalytics.branch)
            put("w2a_test_name", webUserAnalytics.testName)
            put("w2a_gender", webUserAnalytics.gender)
            put("w2a_ab_test_name", webUserAnalytics.abTestName)
        }
    }
) {
    companion object
}
