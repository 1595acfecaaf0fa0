package app.ui.profile

import android.content.ClipboardManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 42: Settings → personal details; the public ID shown is copied to the clipboard; a changed name and
 * units are saved to the server's user (PATCH user); the personal data download's e-mail dialog refuses an
 * empty or invalid address and sends a valid one to the server (POST user/export), then says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PersonalDetailsJobTest : AppDriver() {

    @Test
    fun changedNameIsSavedAndDataDownloadAsked() {
        pacedFrames = true
        val server = startServer()
        try {
            val calls = recordCalls()
            val account = signInByAuthLink(server)
            val user = { call(Request.Builder().url(server.baseUrl() + "user").header("auth-token", account["access"].asString)) }
            play("tap:Settings;wait:3000;tap:Settings;wait:1000;tap:Personal details;wait:3000")
            val texts = screenTexts()
            assertTrue(texts.toString(), "Public ID" in texts)
            val publicId = user()["public_id"].asString
            assertEquals(texts.toString(), publicId, texts[texts.indexOf("Public ID") + 1])
            play("tap:Public ID;wait:1000")
            val clipboard = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ClipboardManager::class.java)!!
            assertEquals(publicId, clipboard.primaryClip?.getItemAt(0)?.text?.toString())

            // The units row's picker: the wheel set to imperial, then its save.
            play("tap:Your name;wait:500;type:Anna;wait:500;tap:Units;wait:2000")
            composeNodes().first { "METRIC" in texts(it) && it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action?.invoke(AnnotatedString("IMPERIAL"))
            play("wait:1000;tap:Save;wait:2000;tap:Save changes;wait:3000")
            assertTrue(calls.toString(), "PATCH /user -> 200" in calls)
            assertEquals("Anna", user()["first_name"].asString)
            assertEquals("imperial", user()["units"].asString)

            // The download's dialog opens on an empty address; Send does nothing until the address is valid.
            play("tap:Download my data;wait:2000")
            val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
            sendTo(dialog, "")
            sendTo(dialog, "anna@example")
            assertTrue(composeNodes(dialog).flatMap(::texts).toString(), composeNodes(dialog).any { "Copy logs" in texts(it) })
            assertFalse(calls.toString(), calls.any { it.startsWith("POST /user/export") })
            sendTo(dialog, "anna@example.com")
            assertTrue(calls.toString(), "POST /user/export -> 200" in calls)
            assertTrue(calls.toString(), calls.any { it.startsWith("mail to anna@example.com: your personal data") })
            assertTrue(screenTexts().toString(), "Your data is on its way to your e-mail" in screenTexts())
        } finally {
            server.stop()
        }
    }

    private fun call(request: Request.Builder): JsonObject =
        OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    /** Types [address] into the dialog's field and touches its Send. */
    private fun sendTo(dialog: View, address: String) {
        composeNodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString(address))
        idle(500)
        val send = composeNodes(dialog).first { "Send" in texts(it) }.boundsInWindow
        val t = SystemClock.uptimeMillis()
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, send.center.x, send.center.y, 0))
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, send.center.x, send.center.y, 0))
        idle(3000)
    }
}
