package app.main.nav

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppDriver
import com.bralerio.notifications.push.CloudMessageService
import com.bralerio.ui.main.main.MainActivity
import com.bralerio.ui.splash.SplashActivity
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Jobs 54 and 57 for a signed-in user on the main screen: a push opens the app, and the startup schedules the cache cleaning. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BackgroundJobTest : AppDriver() {

    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        pacedFrames = true
        server = startServer()
        val hash = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "full-funnel/sign-up")
                .post("{}".toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["deeplink_hash"].asString }
        open(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/?deep_link_value=auth&deep_link_sub2=$hash"))
            .setComponent(launcherIntent()!!.component))
        idle(6000)
        assertEquals(MainActivity::class.java, activity!!.javaClass)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun startupCleansTheCachesThroughTheAppsWorkerFactory() {
        idle(2000)
        val work = WorkManager.getInstance(activity!!).getWorkInfosForUniqueWork("clear_ffmpeg_cache").get()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })
    }

    @Test
    fun aPushIsShownAndItsTapOpensTheApp() {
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
