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
 * Job 31: a web buyer of the funnel's "wallpilates" branch with a wall-pilates plan meets, with the
 * remote flag first_workout_promotion on, the first-workout promotion (first_workout_promotion_screen) at launch, where
 * the intro flow that the user's initial setup turns on ends for such a buyer; once: the next launch shows none.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WallPilatesPromotionJobTest : AppDriver() {

    @Test
    fun wallPilatesBuyerMeetsThePromotionAtLaunch() = withRemoteConfig("""{"feature_flags":{"first_workout_promotion":"A"}}""") {
        onMainScreen(funnel = """{"funnel_data":{"yoga_type":"wall_pilates"},"app_data":{"branch":"wallpilates"}}""") { calls ->
            val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
            val promotionLoads = { analytics.events.count { it.name == "first_workout_promotion__screen__load" } }
            play("wait:3000")
            // The promotion of the wall-pilates plan (its cover) with today's workout, after the initial setup.
            assertTrue(calls.toString(), "POST /join-branch-content -> 204" in calls)
            assertEquals(screenTexts().toString(), 1, promotionLoads())
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("wall_pilates", "Day 1")))
            play("tap:Close;wait:2000")
            assertTrue(screenTexts().toString(), "Your plan" in screenTexts())
            // The intro flow is over: the next launch shows no promotion.
            open(launcherIntent()!!)
            idle(10000)
            assertEquals(screenTexts().toString(), 1, promotionLoads())
        }
    }
}
