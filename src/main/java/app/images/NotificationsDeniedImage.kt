package app.images

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R

/** The picture of the first-workout screen shown while the app's notifications are off (BrideLixReminderContent). */
@Composable
fun NotificationsDeniedImage(modifier: Modifier = Modifier) {
    Image(painterResource(R.drawable.setrows_notifications_denied), contentDescription = null, modifier = modifier)
}
