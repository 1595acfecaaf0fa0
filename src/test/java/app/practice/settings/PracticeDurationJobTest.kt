package app.practice.settings

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.AppDriver
import app.navigation.compose.Destination
import app.navigation5.LaunchScreenViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21, the practice duration screen (practice_duration_screen): its Save saves the checked duration. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PracticeDurationJobTest : AppDriver() {

    @Test
    fun checkedDurationIsSavedOnTheServer() = onMainScreen { calls ->
        play("wait:3000")
        // Opened as the launch sequence opens its screens: a destination handed to the main graph.
        val launch = ViewModelProvider(activity as ComponentActivity)[LaunchScreenViewModel::class.java]
        launch.handleEvent(navigation.UpdateDestination(Destination { PracticeDurationScreen.navigate(it) }))
        play("wait:4000")
        val page = screenTexts()
        assertTrue(page.toString(), "Practice duration title" in page)
        play("tap:${page.last { it.contains("25") }};wait:1000;tap:Save;wait:4000")
        assertTrue(calls.toString(), "PATCH /user/plan/personalisation -> 204" in calls)
    }
}
