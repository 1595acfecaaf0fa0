/*
 * Lists the app's notification channels, each with a fixed id, a title string resource and
 * description text; TRAINING is the only entry.
 */
package app.notifications2

import androidx.annotation.StringRes
import app.R
import app.ui.strings.UiText
import channels.NotificationChannelData

enum class NotificationChannel2(
    val id: String,
    @StringRes val titleRes: Int,
    val descriptionRes: UiText
) {

    TRAINING(
        id = "net.beginners.weight.loss.workout.women.yoga.go.training_channel",
        titleRes = R.string.notification__training__title,
        descriptionRes = UiText.resource(R.string.notification__training__description)
    );

    /**
     * Builds channel data from the id and title resource only; descriptionRes is not passed along.
     */
    fun createChannelData(): NotificationChannelData {
        return NotificationChannelData(id, titleRes)
    }

    companion object
}
