package app.exercise.ui

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 32 and 33: the builder tab's focus zones are changed on their sheet, and the generated workout's preview shows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BuilderJobTest : AppDriver() {

    @Test
    fun changedFocusZonesGoIntoTheGeneratedWorkoutsPreview() = onMainScreen("""{"funnel_data":{"problem_zones":["arms"]}}""") { calls ->
        play("tap:Workout builder;wait:3000;tap:Upper body;wait:2000;tap:Core;wait:500;tap:Continue;wait:2000")
        // The tile names the first zone and counts the others that Core added.
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Upper body", "+2")))
        play("tap:Start;wait:6000")
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /workout-builder/yoga/workout") && it.endsWith("200") })
        assertTrue(screenTexts().toString(), "Start workout" in screenTexts())
    }
}
