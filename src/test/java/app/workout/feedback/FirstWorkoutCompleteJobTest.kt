package app.workout.feedback

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 28: a short plan's first workout (still new), started from the first-workout preview and marked as complete, is
 * completed by WorkoutCompletion (POST user/plan/workout/complete) and opens the first workout's complete screen
 * (first_workout_complete): its first-workout cover text, no share; Finish returns home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class FirstWorkoutCompleteJobTest : AppDriver() {

    @Test
    fun firstWorkoutOpensItsCompleteScreen() = onMainScreen { calls ->
        inDebugMenu("Personal plan", "Generate new short plan")
        open(launcherIntent()!!)
        idle(10000)
        play("tap:Start;wait:5000;tap:Start;wait:8000;" + throughTutorial +
            ";$markAsComplete;wait:5000")
        assertTrue(calls.toString(), "POST /user/plan/workout/complete -> 204" in calls)
        val texts = screenTexts()
        assertTrue(texts.toString(), ("Great start" in texts || "Great start!" in texts) && "How was the workout?" in texts)
        assertTrue(texts.toString(), "Workout complete" !in texts)
        play("tap:Finish;wait:3000")
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        assertTrue(analytics.events.toString(), analytics.events.any {
            it.name == "workout_complete__action__click" && it.params.getString("action") == "finish"
        })
        assertTrue(screenTexts().toString(), "How was the workout?" !in screenTexts())
    }
}
