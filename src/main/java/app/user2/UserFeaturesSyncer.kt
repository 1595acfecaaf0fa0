package app.user2

import analytics.AnalyticsManager
import app.userpreferences.UserPreferences
import kotlinx.coroutines.launch

/**
 * Tracks the user's features for analytics ([syncFeatures]).
 */
class UserFeaturesSyncer(
    private val getUserFeaturesInteractor: UserSubscriptionProvider,
    private val prefsManager: UserPreferences,
    private val analyticsManager: AnalyticsManager
) {
    // mainact
    /**
     * Follows the user's features and tracks every change of them (user property, event and the
     * stored keys, [UserFeaturesSyncJob]) for as long as the caller keeps it running.
     */
    suspend fun syncFeatures() = kotlinx.coroutines.coroutineScope {
        // tutorial: first the stored features are fetched (GET subscriptions/v1/user/features, three tries:
        // app.billing5.SyncRetrier, which nothing started); the series collection's All tab waits on them.
        launch { app.billing5.SyncRetrier(getUserFeaturesInteractor.smClient).syncWithRetry() }
        val track = UserFeaturesSyncJob(prefsManager, analyticsManager)
        getUserFeaturesInteractor.getUserSession().collect { features -> track(features) }
    }
}
