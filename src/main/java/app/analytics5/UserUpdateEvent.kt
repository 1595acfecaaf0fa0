package app.analytics5

import app.analytics.AnalyticsEvent2
import app.analytics.SemanticVersion
import app.analytics5.UserAttributes.Companion.toProperties
import app.onboarding11.User
import app.util.HashUtils

/**
 * Sends only the user properties, with no start version or w2a keys.
 */
public class UserUpdateEvent(user: User) : AnalyticsEvent2(
    "user_update",
    SemanticVersion(1, 1).let { version -> HashUtils.versionedKey(version, "version", version) },
    user.toProperties(),
) {
    private companion object
}
