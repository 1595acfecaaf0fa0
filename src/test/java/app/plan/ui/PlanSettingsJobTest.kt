package app.plan.ui

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21: the plan card's settings page, an edited setting, and the changes saved on close. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PlanSettingsJobTest : AppDriver() {

    @Test
    fun changedPlanSettingsAreSavedOnClose() = onMainScreen { calls ->
        play("wait:3000;tap:Plan settings;wait:4000;tap:Savasana;wait:3000;tap:Off;wait:3000")
        assertTrue(screenTexts().toString(), "Off" in screenTexts())
        play("tap:close;wait:5000")
        assertTrue(calls.toString(), "PATCH /user/plan/personalisation -> 204" in calls)
    }
}
