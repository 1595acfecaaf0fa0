/*
 * Gives this package the core event and schema-key types under local names.
 */
package app.analytics.events

typealias AnalyticsEvent2 = analytics.core.AnalyticsEvent

typealias SchemaKey = analytics.core.SchemaKey
