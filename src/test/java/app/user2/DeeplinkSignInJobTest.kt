package app.user2

import android.content.Intent
import android.net.Uri
import app.AppDriver
import com.bralerio.ui.main.main.MainActivity
import com.google.gson.JsonParser
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/** Job 3: a web buyer opens the app by its "auth" link; the link's sub2 hash signs the account in and the main screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DeeplinkSignInJobTest : AppDriver() {

    @Test
    fun theAuthLinksHashSignsInAndOpensTheMainScreen() {
        pacedFrames = true
        val server = startServer()
        val calls = mutableListOf<String>()
        StandInServer.LOG.level = Level.FINE
        StandInServer.LOG.addHandler(object : Handler() {
            override fun publish(record: LogRecord) { calls += record.message }
            override fun flush() = Unit
            override fun close() = Unit
        })
        try {
            // An account made in the web funnel, which hands out the hash of its sign-in link.
            val hash = OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + "full-funnel/sign-up")
                    .post("{}".toRequestBody("application/json".toMediaType())).build(),
            ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["deeplink_hash"].asString }
            val launcher = launcherIntent()!!
            open(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/?deep_link_value=auth&deep_link_sub2=$hash"))
                .setComponent(launcher.component))
            idle(6000)
            assertTrue(calls.toString(), "POST /auth/token/deeplink -> 200" in calls)
            assertEquals(MainActivity::class.java, activity!!.javaClass)
        } finally {
            server.stop()
        }
    }
}
