package app.notification

/**
 * The notification settings of the device as the debug menu shows them.
 */
data class NotificationPrefs(
    val enabled: Boolean,
    val exactAlarmsAllowed: Boolean,
    val ignoringBatteryOptimizations: Boolean,
    val soundUri: String?,
)
