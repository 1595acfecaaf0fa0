/*
 * Lists the reminder strategies; their remote-config keys are read through feature, so they always
 * match that NotificationFeature entry.
 */
package app.notifications2

import androidx.annotation.StringRes
import app.R

/**
 * The reminder strategies: notification id, channel group, remote-config feature and settings entry.
 */
enum class ChannelType(
    val id: Int,
    val group: NotificationChannel2,
    val feature: NotificationFeature,
    val strategyId: String,
    val settingsPosition: Int,
    @StringRes val settingsTitleRes: Int,
) {
    /**
     * Notification id 1, first in the settings list (position 0).
     */
    TRAINING_MORNING(1, NotificationChannel2.TRAINING, NotificationFeature.MORNING_TRAINING, "training_morning", 0, R.string.reminders_training_morning),
    /**
     * Id 2, settings position 1; both entries share the TRAINING channel group.
     */
    TRAINING_EVENING(2, NotificationChannel2.TRAINING, NotificationFeature.EVENING_TRAINING, "training_evening", 1, R.string.reminders_training_evening);

    val featureKey: String get() = feature.featureKey
    val functionKey: String get() = feature.functionKey
}
