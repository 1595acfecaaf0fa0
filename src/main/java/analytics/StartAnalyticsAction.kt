package analytics

import provider.AnalyticsProvider

/** Forgets the user in a provider, so the next session starts without one. */
object StartAnalyticsAction : (AnalyticsProvider) -> Unit {
    override fun invoke(provider: AnalyticsProvider) {
        when (provider) {
            is tracking.AnalyticsEvent2 -> provider.reset()
            is app.analytics.AnalyticsEvent2 -> provider.resetUserId()
        }
    }
}
