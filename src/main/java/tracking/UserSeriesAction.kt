package tracking

import provider.AnalyticsProvider

/**
 * The action AnalyticsManager hands to each backend when the user joins (kind 3) or leaves (kind 4)
 * series [seriesId]: backends that keep the user's series ids add or remove it; others are skipped.
 */
class UserSeriesAction(val seriesId: String, val kind: Int) : (AnalyticsProvider) -> Unit {
    override fun invoke(provider: AnalyticsProvider) {
        val backend = provider as? AnalyticsEvent2 ?: return
        if (kind == 3) backend.addUserSeriesId(seriesId) else backend.removeUserSeriesId(seriesId)
    }
}
