package app.loader

import app.AppDriver
import com.bralerio.ui.main.main.MainActivity
import com.bralerio.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 54 for a signed-in user: a push is shown, and its tap opens the app through the splash (Reteno hears OPENED). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PushJobTest : AppDriver() {

    /** The device's push token, which the app stores with Reteno at its start. */
    init { System.setProperty("firebase.messaging.token", "push-token-1") }

    @Test
    fun aPushIsShownAndItsTapOpensTheApp() = onMainScreen { _ ->
        val notification = push(mapOf("es_interaction_id" to "int-1", "es_title" to "Time to stretch",
            "es_content" to "Ten minutes", "screen" to "workout", "version" to "2"))!!
        assertEquals("Time to stretch", shadowOf(notification).contentTitle)
        assertEquals(SplashActivity::class.java.name, tapNotification(notification).component!!.className)
        idle(6000)
        assertEquals(MainActivity::class.java, activity!!.javaClass)
        assertTrue(screenTexts().toString(), "Home" in screenTexts())
        assertTrue(stubs.server.Reteno.STATUSES.toString(), stubs.server.Reteno.STATUSES.any { it.startsWith("int-1 ") && "\"OPENED\"" in it })
        // The next push, once the app has stored the device's push token: Reteno's delivered event carries it as PushToken.
        push(mapOf("es_interaction_id" to "int-2", "es_title" to "Evening flow", "es_content" to "Twelve minutes", "screen" to "workout", "version" to "2"))!!
        idle(2000)
        val delivered = stubs.server.Reteno.EVENTS.map { it.toString() }.filter { "\"push_delivered\"" in it }
        assertTrue(delivered.toString(), delivered.size == 2 && "{\"name\":\"PushToken\",\"value\":\"push-token-1\"}" in delivered.last())
    }
}
