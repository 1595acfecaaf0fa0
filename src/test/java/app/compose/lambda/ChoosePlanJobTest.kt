package app.compose.lambda

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 20: plan settings' Plan row lists the plans; one started and confirmed becomes the user's plan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ChoosePlanJobTest : AppDriver() {

    @Test
    fun chosenPlanIsSaved() = onMainScreen { calls ->
        play("wait:3000;tap:Plan settings;wait:4000;tap:Plan;wait:4000;tap:Choose;wait:3000;tap:Confirm;wait:5000")
        assertTrue(calls.toString(), "PATCH /user/plan/personalisation -> 204" in calls)
    }
}
