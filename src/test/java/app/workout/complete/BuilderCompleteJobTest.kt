package app.workout.complete

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The builder's generated workout, marked as complete in the player, is completed by its provider
 * (GeneratedWorkoutSeries): sent as the builder's, then the workout-complete screen with its rating.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1100dp-xhdpi")
class BuilderCompleteJobTest : AppDriver() {

    @Test
    fun builderWorkoutIsCompleted() = onMainScreen("""{"funnel_data":{"problem_zones":["arms"]}}""") { calls ->
        play("tap:Workout builder;wait:3000;tap:Start;wait:6000")
        play(throughTutorial + ";$markAsComplete;wait:5000")
        assertTrue(calls.toString(), "POST /user/workout-builder/complete -> 204" in calls)
        assertTrue(screenTexts().toString(), listOf("How was the workout?", "Too easy", "Perfect").all { it in screenTexts() })
    }
}
