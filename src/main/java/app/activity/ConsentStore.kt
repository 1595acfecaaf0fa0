package app.activity

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Where the user's consent to push contact is read from: the app's notification setting. */
class ConsentStore(context: Context) {
    val source: NotificationManagerCompat = NotificationManagerCompat.from(context)
}
