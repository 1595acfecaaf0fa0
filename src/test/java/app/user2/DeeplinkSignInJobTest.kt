package app.user2

import app.AppDriver
import com.bralerio.ui.main.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 3: a web buyer opens the app by its "auth" link; the link's sub2 hash signs the account in and the main screen opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DeeplinkSignInJobTest : AppDriver() {

    @Test
    fun theAuthLinksHashSignsInAndOpensTheMainScreen() {
        pacedFrames = true
        val server = startServer()
        try {
            val calls = recordCalls()
            signInByAuthLink(server)
            assertTrue(calls.toString(), "POST /auth/token/deeplink -> 200" in calls)
            assertEquals(MainActivity::class.java, activity!!.javaClass)
        } finally {
            server.stop()
        }
    }
}
