package syrofen

import app.AppDriver
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 26: in the player, the cast button shows the steps to the TV; the big-screen button opens the
 * big-screen promotion, whose Set up opens the TV code scanner; its scan (the code scanner
 * stand-in's code) reopens the workout in control (remote) mode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BigScreenJobTest : AppDriver() {

    /** The analytics events logged so far: name, then each parameter's key=value. */
    private fun events(): List<String> =
        FirebaseAnalytics.getInstance(null).events.map { e -> e.name + e.params?.keySet()?.sorted()?.map { "$it=${e.params.get(it)}" }.orEmpty() }

    /** The player's top row: the cast button is the icon button left of the timer. */
    private fun tapCastButton() {
        val timer = composeNodes().first { n -> texts(n).any { it.matches(Regex("\\d\\d:\\d\\d")) } }.boundsInWindow
        val button = composeNodes()
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .map { it.boundsInWindow }
            .first { it.right <= timer.left && it.center.y > timer.top - 20 && it.center.y < timer.bottom + 20 }
        touch(button.center.x, button.center.y)
    }

    @Test
    fun scannedTvCodeReopensTheWorkoutInControlMode() = onMainScreen { _ ->
        System.setProperty("codescanner.result", "tv-session-42")
        try {
            play(toPlayer + ";wait:700")
            // The cast button: the steps to the TV over the paused player, until closed.
            tapCastButton()
            idle(1500)
            assertTrue(screenTexts().toString(), "Watch on your TV" in screenTexts())
            play("tap:Close;wait:1500")
            assertTrue(screenTexts().toString(), "Watch on your TV" !in screenTexts())
            play("tap:Start;wait:10000")
            // The controls hide while the exercise plays; a tap on the session timer brings them back.
            play("tap:" + screenTexts().first { it.matches(Regex("\\d\\d:\\d\\d")) } + ";wait:300")
            assertTrue(screenTexts().toString(), "Big screen" in screenTexts())
            // The player's big-screen button: the promotion, shown once its loading (3 s) is over.
            play("tap:Big screen;wait:9000")
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Big screen promotion", "Set up", "Not now")))
            assertTrue(events().toString(), events().any { it.startsWith("bigger_screen__screen__load") })
            // Set up: the TV code scanner; its scan button opens the camera scanner.
            play("tap:Set up;wait:2000")
            assertTrue(screenTexts().toString(), "Link tv.example/link" in screenTexts())
            play("tap:SCAN;wait:6000")
            // The scanned code is the remote session: the workout's player opens again, in control mode,
            // and shows what plays on the big screen.
            val loads = events().filter { it.startsWith("player__screen__load") }
            assertEquals(loads.toString(), listOf(false, true), loads.map { "mode=remote" in it })
            assertTrue(events().toString(), events().any { it.startsWith("bigger_screen_camera__open") })
            assertEquals(screenTexts().toString(), 2, screenTexts().count { it == "00:00" })
            assertTrue(screenTexts().toString(), "Mountain pose" in screenTexts() && "Link tv.example/link" !in screenTexts())
        } finally {
            System.clearProperty("codescanner.result")
        }
    }
}
