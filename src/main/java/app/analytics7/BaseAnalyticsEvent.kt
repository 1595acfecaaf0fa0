/*
 * Base for analytics events whose attributes merge an assigned params map with eventParams.
 */
package app.analytics7

import app.analytics.events.AnalyticsEvent2
import app.analytics.events.SchemaKey
import app.analytics.events.SchemaKeyValue

/**
 * Base event class that carries event params
 */
abstract class BaseAnalyticsEvent(
    eventName: String,
    schemaKey: SchemaKey,
    params: Map<String, Any?>? = null
) : AnalyticsEvent2(eventName, schemaKey, params) {

    var params : LinkedHashMap<String, Any?>? = null

    constructor(eventName: String, schemaKey: String, params: Map<String, Any?>? = null) :
            this(eventName, SchemaKeyValue(schemaKey), params)

    /**
     * Keys in eventParams override matching keys in params, since Map plus keeps the right-hand
     * value; a null params counts as empty.
     */
    override fun getAttributes(): Map<String, Any?> = params.orEmpty() + eventParams.orEmpty()
}
