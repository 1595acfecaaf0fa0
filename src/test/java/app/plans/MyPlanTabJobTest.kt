package app.plans

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MyPlanTabJobTest : AppDriver() {

    @Test
    fun myPlanTabShowsThePlanDays() = withRemoteConfig("""{"feature_flags":{"separate_plan_tab":"A"}}""") {
        onMainScreen { calls ->
            // With the plan in a tab of its own, the bottom bar has My plan, which lists the server's plan days.
            play("wait:3000;tap:My plan;wait:3000")
            assertTrue(calls.toString(), "GET /user/plan -> 200" in calls)
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Day 1", "Today", "15 min", "Day 2")))
            // Back on Home, the builder card shows (its tap sets a flag that nothing reads, as in the first commit).
            play("tap:Home;wait:2000;scroll:300;wait:1000")
            assertTrue(screenTexts().toString(), "Build your own workout" in screenTexts())
        }
    }
}
