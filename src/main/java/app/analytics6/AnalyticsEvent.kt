/*
 * An event with a required type name and optional event and per-user property maps.
 */
package app.analytics6

data class AnalyticsEvent(val eventType : String, val eventProperties : Map<String, Any>? = null, val userProperties : Map<String, Map<String, Any>>? = null)
