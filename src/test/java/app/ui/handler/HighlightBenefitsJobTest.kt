package app.ui.handler

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 28's benefits screen: with the complete flow's variant B, Continue after a plan workout opens the feelings
 * screen (HighlightBenefits_screen); the moods chosen are logged and go on, as a positive feeling, to the
 * keep-going screen (complete_form).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class HighlightBenefitsJobTest : AppDriver() {

    // A mood's button is its icon's box above the label.
    private fun tapMood(label: String) {
        val bounds = composeNodes().first { label in texts(it) }.boundsInWindow
        touch(bounds.center.x, bounds.top - 40f)
        idle(500)
    }

    @Test
    fun feelingsAfterWorkout() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"ybe_wo_complete_flow":"B"}}""")
        onMainScreen { calls ->
            play(toPlayer +
                ";$markAsComplete;wait:5000;tap:Continue;wait:4000")
            val texts = screenTexts()
            assertTrue(texts.toString(), listOf("Relaxed", "Energized", "Tired", "The same as before").all { it in texts })
            tapMood("Relaxed")
            tapMood("Energized")
            play("tap:CONTINUE;wait:6000")
            val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
            assertTrue(analytics.events.toString(), analytics.events.any { it.name == "workout_complete_feelings__continue__click" })
            // Two positive moods: the keep-going screen's positive prompt.
            assertTrue(screenTexts().toString(), "Keep moving" in screenTexts() && "Finish" in screenTexts())
        }
    }
}
