/*
 * Lets code in package analytics use the core AnalyticsEvent class under the name AnalyticsEvent2.
 */
package analytics

typealias AnalyticsEvent2 = analytics.core.AnalyticsEvent
