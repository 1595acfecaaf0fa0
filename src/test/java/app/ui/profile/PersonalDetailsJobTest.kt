package app.ui.profile

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 42: Settings → personal details; a changed name is saved to the user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PersonalDetailsJobTest : AppDriver() {

    @Test
    fun changedNameIsSaved() = onMainScreen { calls ->
        play("tap:Settings;wait:3000;tap:Settings;wait:1000;tap:Icon content lambda 1;wait:3000")
        assertTrue(screenTexts().toString(), "Public ID" in screenTexts())
        play("tap:1;wait:500;type:Anna;wait:500;tap:Personal details composables 9;wait:3000")
        assertTrue(calls.toString(), "PATCH /user -> 200" in calls)
    }
}
