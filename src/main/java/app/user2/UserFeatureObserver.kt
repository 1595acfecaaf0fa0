/*
 * Pairs a new subscription-provider session with the requested features and this observer in a
 * FeatureFlagRequest.
 */
package app.user2

import app.onboarding11.Feature

public class UserFeatureObserver(private val userFeaturesInteractor: UserSubscriptionProvider) {
    fun observeFeatures(vararg feature: Feature): FeatureFlagRequest {
        val source = userFeaturesInteractor.createSession()
        return FeatureFlagRequest(source, feature, this)
    }
}
