package app.user2

import android.app.Application
import android.provider.Settings
import app.AppDriver
import com.bralerio.ui.main.main.MainActivity
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Jobs 7, 9 and 14 from the launcher: a new user answers the server's onboarding flow to its end; after
 * "creating your plan" the flow's paywall shows, and closing it signs the user up with the answers and
 * the main screen opens with its tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SignUpJobTest : AppDriver() {

    @Test
    fun answeredOnboardingSignsUpAndOpensTheMainScreen() {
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
            open(launcherIntent()!!)
            val next = "wait:500;tap:CONTENT LAMBDA;wait:2000"
            play("wait:6000;tap:Get started;deny;wait:3000;tap:Female;$next;tap:Problem zones b 1;$next;" +
                "tap:Beginner;$next;type:6 ft;$next;type:160;$next;type:140;$next;type:30;$next")
            assertTrue(screenTexts().toString(), screenTexts().any { it.startsWith("I agree") })
            play("tap:I agree;wait:500;tap:CONTENT LAMBDA;wait:3000")
            // The flow's paywall follows "creating"; closing it (nothing is bought here) signs the user up.
            assertTrue(screenTexts().toString(), "Close" in screenTexts() && "POST /sign-up -> 200" !in calls)
            play("tap:Close;wait:4000")
            assertTrue(calls.toString(), "POST /sign-up -> 200" in calls)
            assertEquals(MainActivity::class.java, activity!!.javaClass)
            idle(3000)
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Home", "Workout builder", "History", "Settings")))
        } finally {
            server.stop()
        }
    }
}
