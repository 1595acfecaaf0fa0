package syrofen

import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 26: in the player, the big-screen button opens the big-screen promotion; its Set up opens the
 * TV code scanner, whose scan (the code scanner stand-in's code) reopens the workout in control
 * (remote) mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BigScreenJobTest : AppDriver() {

    /** The analytics events logged so far: name, then each parameter's key=value. */
    private fun events(): List<String> =
        FirebaseAnalytics.getInstance(null).events.map { e -> e.name + e.params?.keySet()?.sorted()?.map { "$it=${e.params.get(it)}" }.orEmpty() }

    @Test
    fun scannedTvCodeReopensTheWorkoutInControlMode() = onMainScreen { _ ->
        System.setProperty("codescanner.result", "tv-session-42")
        try {
            play("wait:3000;tap:Start;wait:5000;tap:Start workout;wait:8000;tap:00:00;wait:1500" + ";tap:Play;wait:800".repeat(6) + ";wait:700;tap:Start;wait:10000")
            assertTrue(screenTexts().toString(), "Process screens 1" in screenTexts())
            // The player's big-screen button: the promotion, shown once its loading (3 s) is over.
            play("tap:Process screens 1;wait:9000")
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Big screen promotion", "Set up", "Not now")))
            assertTrue(events().toString(), events().any { it.startsWith("bigger_screen__screen__load") })
            // Set up: the TV code scanner; its scan button opens the camera scanner.
            play("tap:Set up;wait:2000")
            assertTrue(screenTexts().toString(), "Scan 1 tv.example/link" in screenTexts())
            play("tap:Scan 2;wait:6000")
            // The scanned code is the remote session: the workout's player opens again, in control mode,
            // and shows what plays on the big screen.
            val loads = events().filter { it.startsWith("player__screen__load") }
            assertEquals(loads.toString(), listOf(false, true), loads.map { "mode=remote" in it })
            assertTrue(events().toString(), events().any { it.startsWith("bigger_screen_camera__open") })
            assertEquals(screenTexts().toString(), 2, screenTexts().count { it == "00:00" })
            assertTrue(screenTexts().toString(), "Mountain pose" in screenTexts() && "Scan 1 tv.example/link" !in screenTexts())
        } finally {
            System.clearProperty("codescanner.result")
        }
    }
}
