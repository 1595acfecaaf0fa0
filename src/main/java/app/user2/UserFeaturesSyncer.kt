package app.user2

import analytics.AnalyticsManager
import app.userpreferences.UserPreferences

/**
 * Only holds its dependencies and declares no sync logic here.
 */
class UserFeaturesSyncer(
    private val getUserFeaturesInteractor: UserSubscriptionProvider,
    private val prefsManager: UserPreferences,
    private val analyticsManager: AnalyticsManager
)
