package app.feedback

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 28: a plan workout marked as complete from the quit overlay sends its completion and opens the complete screen (workout_complete); its difficulty is rated, Finish goes home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class WorkoutRatingJobTest : AppDriver() {

    @Test
    fun workoutIsRated() = onMainScreen { calls ->
        play(toPlayer +
            ";$markAsComplete;wait:5000")
        assertTrue(calls.toString(), "POST /user/plan/workout/complete -> 204" in calls)
        assertTrue(screenTexts().toString(), listOf("How was the workout?", "Too easy", "Perfect", "Too hard").all { it in screenTexts() })
        play("tap:Too hard;wait:1000")
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "workout__rated" && it.params.getString("rating") == "hard" })
        play("tap:Finish;wait:3000")
        assertTrue(screenTexts().toString(), "How was the workout?" !in screenTexts() && "Start" in screenTexts())
    }
}
