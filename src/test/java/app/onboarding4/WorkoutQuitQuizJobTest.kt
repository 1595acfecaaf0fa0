package app.onboarding4

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The quit survey: with its flag on, quitting a workout asks why; a reason submitted returns to the day's preview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class WorkoutQuitQuizJobTest : AppDriver() {

    @Test
    fun quitWorkoutAsksWhy() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"workout_quit_quiz":"true"}}""")
        onMainScreen {
            play(toPlayer +
                ";wait:700;tap:Start;wait:4000;back;wait:1500;tap:Quit;wait:4000")
            assertTrue(screenTexts().toString(), "Health concerns" in screenTexts())
            play("tap:Bug;wait:1500;tap:Submit;wait:3000")
            assertTrue(screenTexts().toString(), "Start workout" in screenTexts())
        }
    }
}
