package app.analytics5

import app.analytics.AnalyticsEvent2
import app.analytics.SemanticVersion
import app.analytics5.UserAttributes.Companion.toProperties
import app.onboarding11.SessionOrigin
import app.onboarding11.User
import app.onboarding11.WebUserAnalytics
import app.util.HashUtils

/**
 * The schema version is 1.2, while the sign-up and update events use 1.1.
 */
class SignInEvent(
    signInType: SessionOrigin,
    user: User,
    startVersion: Int,
    webUserAnalytics: WebUserAnalytics? = null,
) : AnalyticsEvent2(
    "user_sign_in",
    SemanticVersion(1, 2).let { version -> HashUtils.versionedKey(version, "version", version) },
    buildMap<String, Any?> {
        put("type", signInType.key)
        putAll(user.toProperties())
        put("start_version", startVersion)
        // The four w2a keys are added only when web analytics are given. Otherwise the keys are
        // absent, not null.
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
