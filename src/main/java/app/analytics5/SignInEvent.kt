/*
 * Builds the "user_sign_in" analytics event (parameter version 1.2) from a sign-in origin, a user
 * and a start version. The map holds the origin key first, then every user property from
 * toProperties, then start_version.
 */
package app.analytics5

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import app.analytics5.UserAttributes.Companion.toProperties
import app.onboarding11.SessionOrigin
import app.onboarding11.User
import app.onboarding11.WebUserAnalytics
import analytics.core.ParamsVersion

class SignInEvent(
    signInType: SessionOrigin,
    user: User,
    startVersion: Int,
    webUserAnalytics: WebUserAnalytics? = null,
) : AnalyticsEvent(
    "user_sign_in",
    ParamsVersion(SemanticVersion(1, 2)),
    buildMap<String, Any?> {
        put("type", signInType.key)
        putAll(user.toProperties())
        put("start_version", startVersion)
        /**
         * The four w2a keys appear only when web analytics are given; otherwise they are absent
         * from the map, not set to null.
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
