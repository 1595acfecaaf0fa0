package app.ui5

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 28: a plan workout marked as complete from the quit overlay sends its completion. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WorkoutCompleteJobTest : AppDriver() {

    @Test
    fun markedCompleteWorkoutIsSent() = onMainScreen { calls ->
        play("wait:3000;tap:Start;wait:5000;tap:Start workout;wait:8000;tap:00:00;wait:1500" + ";tap:Play;wait:800".repeat(6) +
            ";wait:700;tap:Start;wait:4000;back;wait:1500;tap:Mark as complete;wait:5000")
        assertTrue(calls.toString(), "POST /user/plan/workout/complete -> 204" in calls)
    }
}
