package app.program.ui

import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The series welcome (series_branch_welcome_screen) of a program buyer shows the program's sections and its
 * start button (ProgramContentComposable); the start reports the program and leaves the welcome.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ProgramStartJobTest : AppDriver() {

    @Test
    fun startLeavesTheWelcome() =
        onMainScreen(funnel = """{"funnel_data":{"first_name":"Ann"},"app_data":{"branch":"taichi"}}""") { _ ->
            play("wait:3000")
            val title = "Tai chi welcome series intro screen title"
            assertTrue(screenTexts().toString(), title in screenTexts())
            play("tap:Program content composable 1;wait:2000")
            val events = FirebaseAnalytics.getInstance(null).events
                .filter { it.name == "program_description__action__click" }.map { it.params?.getString("action") to it.params?.getString("program") }
            assertTrue(events.toString(), ("start_program" to "taichi") in events)
            assertFalse(screenTexts().toString(), title in screenTexts())
        }
}
