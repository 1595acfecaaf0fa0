package app.stats

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new complete flow (flag variant C): a workout marked complete is sent, shows its figures, and Continue returns home (the complete screen was opened over home). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class WorkoutCompleteScreenJobTest : AppDriver() {

    @Test
    fun completedWorkoutShowsItsFigures() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"ybe_wo_complete_flow":"C"}}""")
        onMainScreen { calls ->
            play(toPlayer +
                ";$markAsComplete;wait:5000")
            assertTrue(calls.toString(), "POST /user/plan/workout/complete -> 204" in calls)
            val texts = screenTexts()
            assertTrue(texts.toString(), "Exercises" in texts && "5" in texts)
            play("tap:Continue;wait:3000")
            assertTrue(screenTexts().toString(), "Your plan" in screenTexts())
        }
    }
}
