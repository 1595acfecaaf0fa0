/*
 * Loads the feature flags and sends at most one analytics event, naming a logic-test group whose
 * variant is A.
 */
package app.featureflags2

import analytics.AnalyticsTracker
import app.featureflags3.FeatureFlags.LogicTestNewUsersForceUpdVariant
import app.featureflags3.FeatureFlags.LogicTestNewUsersVariant
import app.featureflags3.FeatureFlags.LogicTestRemainingUsersForceUpdVariant
import app.featureflags3.FeatureFlags.LogicTestRemainingUsersVariant

class TrackLogicTestUsersInteractor(
    private val analyticsTracker: AnalyticsTracker,
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor
) {
    suspend fun trackLogicTestGroup() {
        // This may wait up to 60 seconds for a remote fetch and throws on timeout, in which case
        // no event is tracked.
        val featureFlags = getFeatureFlagsInteractor.getFeatureFlags()

        // Branches are checked in order and the first match wins. A user in variant A of both the
        // new-users and remaining-users tests only gets "logic_test_new_users". With no A variant,
        // nothing is sent.
        when {
            featureFlags.logicTestNewUsers == LogicTestNewUsersVariant.A -> {
                analyticsTracker.trackEvent(
                    event = "logic_test_new_users"
                )
            }
            featureFlags.logicTestRemainingUsers == LogicTestRemainingUsersVariant.A -> {
                analyticsTracker.trackEvent(
                    event = "logic_test_remaining_users"
                )
            }
            featureFlags.logicTestNewUsersForceUpd == LogicTestNewUsersForceUpdVariant.A -> {
                analyticsTracker.trackEvent(
                    event = "logic_test_new_users_force_upd"
                )
            }
            featureFlags.logicTestRemainingUsersForceUpd == LogicTestRemainingUsersForceUpdVariant.A -> {
                analyticsTracker.trackEvent(
                    event = "logic_test_remaining_users_force_upd"
                )
            }
        }
    }
}
