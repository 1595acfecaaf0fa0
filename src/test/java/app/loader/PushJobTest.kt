package app.loader

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.bralerio.notifications.push.CloudMessageService
import com.bralerio.ui.main.main.MainActivity
import com.bralerio.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 54 for a signed-in user: a push is shown, and its tap opens the app through the splash (Reteno hears OPENED). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PushJobTest : AppDriver() {

    @Test
    fun aPushIsShownAndItsTapOpensTheApp() = onMainScreen { _ ->
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildService(CloudMessageService::class.java,
            Intent(app, CloudMessageService::class.java).setAction("com.google.firebase.MESSAGING_EVENT")
                .putExtra("es_interaction_id", "int-1").putExtra("es_title", "Time to stretch").putExtra("es_content", "Ten minutes")
                .putExtra("screen", "workout").putExtra("version", "2"),
        ).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Time to stretch", shadowOf(notification).contentTitle)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        open(tap)
        idle(6000)
        assertEquals(MainActivity::class.java, activity!!.javaClass)
        assertTrue(screenTexts().toString(), "Home" in screenTexts())
        assertTrue(stubs.server.Reteno.STATUSES.toString(), stubs.server.Reteno.STATUSES.any { it.startsWith("int-1 ") && "\"OPENED\"" in it })
    }
}
