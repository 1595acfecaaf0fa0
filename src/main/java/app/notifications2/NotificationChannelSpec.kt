package app.notifications2

import androidx.annotation.StringRes
import channels.NotificationChannelData

/**
 * What the reminder settings show of a notification strategy: its channel, its remote-config
 * keys ("featureKey.functionKey") and its place and title in the settings list.
 */
interface NotificationChannelSpec {
    val channelId: Int
    val channelData: NotificationChannelData
    val featureKey: String
    val functionKey: String
    val strategyId: String
    val settingsPosition: Int
    @get:StringRes
    val settingsTitleRes: Int
}
