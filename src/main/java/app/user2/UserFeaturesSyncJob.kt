/*
 * Reports the user's feature keys to analytics only when they change. Both the new keys and the
 * stored keys are sorted before the comparison, so order does not matter. After a report, the new
 * keys are stored.
 */
package app.user2

import analytics.AnalyticsManager
import app.datastore2.loadValue
import app.datastore2.writeValue
import app.onboarding11.Feature
import app.userpreferences.UserPreferences

class UserFeaturesSyncJob(
    private val prefsManager: UserPreferences,
    private val analyticsManager: AnalyticsManager
) {
    suspend operator fun invoke(features: Set<Feature>?) {
        // A null set counts as no features and becomes an empty array.
        val featureKeys =
            features?.map { it.key }?.toTypedArray()?.sortedArray() ?: emptyArray()

        val trackedUserFeatures =
            prefsManager.trackedFeaturesPreference.loadValue()?.sortedArray()

        // With nothing stored yet, even an empty key list is reported once and then stored.
        if (trackedUserFeatures == null || !featureKeys.contentEquals(trackedUserFeatures)) {
            val userProperties = mapOf("user_features" to featureKeys.toList())
            analyticsManager.setUserProperties(userProperties)
            analyticsManager.trackEvent("user_features", userProperties)
            prefsManager.trackedFeaturesPreference.writeValue(featureKeys)
        }
    }
}
