package app.booking.ui

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 32 and 33: a web buyer who gave no problem zones opens the builder tab on the whole body and generates a workout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BuilderDefaultZonesJobTest : AppDriver() {

    @Test
    fun aUserWithoutProblemZonesGetsTheWholeBody() = onMainScreen { calls ->
        play("tap:Workout builder;wait:3000")
        assertTrue(screenTexts().toString(), "Total body" in screenTexts())
        play("tap:Start;wait:6000")
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /workout-builder/yoga/workout") && it.endsWith("200") })
        assertTrue(screenTexts().toString(), "Start workout" in screenTexts())
    }
}
