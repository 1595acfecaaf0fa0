package app.compose.screen

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 12 and 31: a web buyer of the funnel's "wallpilates" branch meets at launch the intro flow that the user's
 * initial setup turns on: the plan description of the user's plan (welcome_intro_plan_screen), whose close, for a
 * wall-pilates plan with the remote flag first_workout_promotion on, goes on to the first-workout promotion
 * (first_workout_promotion_screen); once: the next launch shows neither.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WallPilatesPromotionJobTest : AppDriver() {

    @Test
    fun wallPilatesBuyerMeetsThePromotionAtLaunch() = withRemoteConfig("""{"feature_flags":{"first_workout_promotion":"A"}}""") {
        onMainScreen(funnel = """{"funnel_data":{"yoga_type":"wall_pilates"},"app_data":{"branch":"wallpilates"}}""") { calls ->
            val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
            val promotionLoads = { analytics.events.count { it.name == "first_workout_promotion__screen__load" } }
            val descriptionLoads = { analytics.events.count { it.name == "plan_description__screen__load" } }
            play("wait:3000")
            // After the initial setup, the plan description of the wall-pilates plan: its title and description.
            assertTrue(calls.toString(), "POST /join-branch-content -> 204" in calls)
            assertEquals(1, descriptionLoads())
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Wall pilates plan", "Plan wall pilates description")))
            assertEquals(0, promotionLoads())
            // Its close: the promotion of the wall-pilates plan (its cover) with today's workout.
            play("back;wait:3000")
            assertEquals(screenTexts().toString(), 1, promotionLoads())
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("wall_pilates", "Day 1")))
            play("tap:Close;wait:2000")
            assertTrue(screenTexts().toString(), "Your plan" in screenTexts())
            // The intro flow is over: the next launch shows no promotion.
            open(launcherIntent()!!)
            idle(10000)
            assertEquals(screenTexts().toString(), 1, promotionLoads())
            assertEquals(1, descriptionLoads())
        }
    }
}
