package app.login

import app.AppDriver
import com.bralerio.ui.main.main.MainActivity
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

/**
 * Jobs 5 and 6 from the launcher: "I have an account", the e-mail, the temporary password the
 * server mails (a wrong one first shows the code's error), and the signed-in user lands on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SignInJobTest : AppDriver() {

    @Test
    fun mailedTemporaryPasswordSignsInAndOpensTheMainScreen() {
        pacedFrames = true
        val server = startServer()
        val mails = recordCalls()
        try {
            OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + "sign-up")
                    .post("""{"email":"yogi@example.com"}""".toRequestBody("application/json".toMediaType())).build(),
            ).execute().close()
            open(launcherIntent()!!)
            play("wait:6000;tap:I have an account;deny;wait:3000;type:yogi@example.com;wait:500;tap:Continue;wait:3000")
            val code = mails.single { it.startsWith("mail to yogi@example.com") }.substringAfterLast(' ')
            // A wrong code: the server answers 401, which the code shows as "try later" and keeps the screen.
            play("type:${code.map { '0' + (it - '0' + 1) % 10 }.joinToString("")};wait:500;tap:Continue;wait:1500")
            assertTrue(screenTexts().toString(), "Sign-in failed. Try again later" in screenTexts() && activity !is MainActivity)
            play("type:$code;wait:500;tap:Continue;wait:5000")
            assertEquals(MainActivity::class.java, activity!!.javaClass)
            assertTrue(screenTexts().toString(), "Home" in screenTexts())
        } finally {
            server.stop()
        }
    }
}
