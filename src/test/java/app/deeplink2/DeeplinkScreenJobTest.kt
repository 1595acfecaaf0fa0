package app.deeplink2

import app.AppDriver
import com.bralerio.ui.main.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 2: a signed-in user opens a link to a screen of the app; the main screen opens on it (History, then the
 * workout builder, which needs a problem zone: it shows the user's zones as focus zones). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DeeplinkScreenJobTest : AppDriver() {

    @Test
    fun linksToTheHistoryAndBuilderTabsOpenThem() = onMainScreen("""{"funnel_data":{"problem_zones":["arms"]}}""") { calls ->
        openLink("deep_link_value=activity_tab")
        assertEquals(MainActivity::class.java, activity!!.javaClass)
        assertTrue(calls.toString(), "GET /user/activity-statistics -> 200" in calls)
        assertTrue(screenTexts().toString(), "Explore workouts" in screenTexts())
        openLink("deep_link_value=workout_builder")
        assertTrue(screenTexts().toString(), "Upper body" in screenTexts())
    }
}
