/*
 * Push notification text and category, plus an optional params map that defaults to null.
 */
package app.event

data class NotificationEventData(
    val pushText: String,
    val pushCategory: String,
    val params: Map<String, String>? = null
)
