package channels

import androidx.annotation.StringRes

/**
 * What a notification channel is created from: its id and the string resource of its name.
 */
data class NotificationChannelData(val channelId: String, @StringRes val titleRes: Int)
