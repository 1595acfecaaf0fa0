package app.ui5

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 23: a plan workout played to its end (no Mark as complete) finishes by itself: the completion reaches the
 * server and the workout-complete screen opens. The "face" zone gives the plan the stand-in's shortest workout
 * (Face and neck: Mountain pose, Child's pose, Savasana).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class WorkoutEndJobTest : AppDriver() {

    @Test
    fun workoutPlayedToItsEndIsCompleted() = onMainScreen("""{"funnel_data":{"problem_zones":["face"]}}""") { calls ->
        play("$toPlayer;wait:700;tap:Start")
        val done = "POST /user/plan/workout/complete -> 204"
        // 145 s of exercise media; the players run on their own threads, so this waits by steps, not by the clock.
        for (i in 0 until 60) if (done !in calls) play("wait:5000")
        play("wait:3000")
        assertTrue(calls.toString(), done in calls && "GET /media/exercises/8.mp4 -> 200" in calls)
        assertTrue(screenTexts().toString(), listOf("How was the workout?", "Too easy", "Perfect").all { it in screenTexts() })
    }
}
