/*
 * Grants web access only when the general male flow flag is variant A and the web user analytics
 * fetch returns null.
 */
package web

import app.featureflags2.GetFeatureFlagsInteractor
import app.featureflags3.FeatureFlags.GeneralMaleFlowVariant
import app.user2.WebUserAnalyticsFetcher

class WebAccessChecker(
    private val getFeatureFlagsInteractor: GetFeatureFlagsInteractor,
    private val getWebUserAnalyticsInteractor: WebUserAnalyticsFetcher
) {
    suspend fun hasWebAccess(): Boolean {
        // Both values are always fetched before the check
        val featureFlags = getFeatureFlagsInteractor.getFeatureFlags()
        val analytics = getWebUserAnalyticsInteractor.fetchAnalytics()
        // A non-null analytics result denies access even when the flag is A.
        return featureFlags.generalMaleFlow == GeneralMaleFlowVariant.A &&
                analytics == null
    }
}
