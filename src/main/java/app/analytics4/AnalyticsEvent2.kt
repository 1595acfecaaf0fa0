/*
 * Holds an analytics event: a key plus optional parameters.
 */
package app.analytics4

data class AnalyticsEvent2(val key: String, val params: Map<String, Any?>?) {
    /**
     * Null drops all params; key is kept.
     */
    fun withParams(newParams: Map<String, Any?>?) = copy(params = newParams)
    override fun toString(): String = "Event(key=$key, params=$params)"
}
