/*
 * Builds the "user_update" analytics event (parameter version 1.1), whose parameters are exactly
 * the user's toProperties map with no extra keys.
 */
package app.analytics5

import analytics.core.AnalyticsEvent
import analytics.core.SemanticVersion
import app.analytics5.UserAttributes.Companion.toProperties
import app.onboarding11.User
import analytics.core.ParamsVersion

public class UserUpdateEvent(user: User) : AnalyticsEvent(
    "user_update",
    ParamsVersion(SemanticVersion(1, 1)),
    user.toProperties(),
) {
    private companion object
}
