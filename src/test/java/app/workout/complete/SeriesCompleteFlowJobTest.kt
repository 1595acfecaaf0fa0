package app.workout.complete

import app.AppDriver
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 28: with the new complete flow on (ybe_wo_complete_flow C), the first workout of a joined series, marked as
 * complete, is sent as the series' and opens the complete screen (workout_complete_b) whose ring shows the series'
 * progress: the workout just done over the series' workouts, (0 + 1) / 3.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesCompleteFlowJobTest : AppDriver() {

    @Test
    fun seriesWorkoutShowsTheSeriesProgress() = withRemoteConfig("""{"feature_flags":{"ybe_wo_complete_flow":"C"}}""") {
        onMainScreen { calls ->
            play("wait:3000;scroll:600;wait:1000;tap:Yoga basics;wait:6000;tap:Join series;wait:5000")
            play(throughTutorial + ";$markAsComplete;wait:6000")
            assertTrue(calls.toString(), "POST /user/series/workout/complete -> 204" in calls)
            val rings = composeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
            assertEquals(rings.toString(), 1, rings.size)
            assertEquals(1f / 3, rings.single().current, 0.001f)
        }
    }
}
