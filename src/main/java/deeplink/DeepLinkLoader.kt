package deeplink

/**
 * The AppsFlyer deep-link configuration [analytics.AnalyticsManager] may be given; with one, the
 * AppsFlyer provider sets up its own deep-link listener.
 */
interface DeepLinkLoader
