package app.screenrecorder

import android.app.NotificationManager
import android.content.Context
import kotlin.reflect.KClass

/**
 * One per process: the application context, the notification manager of the debug-menu
 * notification and the activity class that currently shows it.
 */
class ScreenRecorderSetup private constructor(val context: Context) {

    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The activity whose debug notification is shown; only that activity cancels it on stop.
     */
    var activityClass: KClass<*>? = null

    companion object {
        @Volatile
        private var instance: ScreenRecorderSetup? = null

        fun getInstance(context: Context): ScreenRecorderSetup =
            instance ?: synchronized(this) {
                instance ?: ScreenRecorderSetup(context.applicationContext).also { instance = it }
            }
    }
}
