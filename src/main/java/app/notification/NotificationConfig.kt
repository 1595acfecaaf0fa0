package app.notification

/**
 * A config key and its value as ConfigMappingCollector passes them on. Its only caller leaves the
 * three other parts null, so what they hold is not known from it.
 */
data class NotificationConfig(
    val key: String,
    val value: String,
    val first: Any?,
    val second: Any?,
    val third: Any?,
)
