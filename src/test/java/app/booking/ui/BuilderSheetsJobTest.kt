/*
 * Opens the workout builder, picks Strength, Hard and a savasana of 5 in its three sheets, closing
 * each with back, then starts a workout and checks that the last logged builder request carries
 * the matching query values.
 */
package app.booking.ui

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 32: the builder's practice-type, difficulty and savasana sheets keep a choice, and the generated workout is asked with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class BuilderSheetsJobTest : AppDriver() {

    @Test
    fun chosenOptionsGoIntoTheBuilderRequest() = onMainScreen("""{"funnel_data":{"problem_zones":["arms"]}}""") { calls ->
        play("tap:Workout builder;wait:3000;tap:Balance;wait:2000;tap:Strength;wait:1000;back;wait:1500;tap:Easy;wait:2000;tap:Hard;wait:1000;back;wait:1500")
        play("tap:Savasana;wait:2000;tap:5;wait:1000;back;wait:1500;tap:Start;wait:6000")
        val request = calls.last { it.startsWith("workout builder request") }
        // The test expects the chosen 5 to arrive as 300 and Hard to arrive as advanced.
        listOf("focus=strength", "level=advanced", "savasana_duration=300").forEach { assertTrue(request, it in request) }
    }
}
