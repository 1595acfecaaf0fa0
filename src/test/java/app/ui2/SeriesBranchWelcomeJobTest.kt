package app.ui2

import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 12: a web buyer from a program's funnel branch (here "taichi") meets that program's series
 * welcome (series_branch_welcome_screen) when the main screen starts, after the user's initial
 * setup; its start button (ProgramContentComposable) reports the program and leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesBranchWelcomeJobTest : AppDriver() {

    @Test
    fun programBuyerMeetsTheSeriesWelcomeAtLaunch() =
        onMainScreen(funnel = """{"funnel_data":{"first_name":"Ann"},"app_data":{"branch":"taichi"}}""") { calls ->
            play("wait:3000")
            val title = "Tai chi welcome series intro screen title"
            assertTrue(screenTexts().toString(), title in screenTexts())
            assertTrue(calls.toString(), "POST /join-branch-content -> 204" in calls)
            play("tap:Start program;wait:2000")
            val events = FirebaseAnalytics.getInstance(null).events
                .filter { it.name == "program_description__action__click" }.map { it.params?.getString("action") to it.params?.getString("program") }
            assertTrue(events.toString(), ("start_program" to "taichi") in events)
            assertFalse(screenTexts().toString(), title in screenTexts())
        }
}
