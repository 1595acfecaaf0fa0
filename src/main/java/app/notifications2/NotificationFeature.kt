package app.notifications2

/**
 * Reminders the remote notification config can set, keyed there by "featureKey.functionKey".
 */
enum class NotificationFeature(val featureKey: String, val functionKey: String) {
    MORNING_TRAINING("training", "morning"),
    EVENING_TRAINING("training", "evening"),
}
