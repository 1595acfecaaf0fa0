/*
 * Describes one tracked event. Params, their values and keyValue may all be null.
 */
package app.event

data class Event(
    val eventName:String,
    val params: Map<String, String?>?,
    val keyValue: String?,
    val withPushToken: Boolean
)
