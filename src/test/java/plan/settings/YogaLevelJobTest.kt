package plan.settings

import app.AppDriver
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21, the yoga level screen: the plan settings' program row opens it; its Save saves the checked level. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class YogaLevelJobTest : AppDriver() {

    @Test
    fun checkedLevelIsSavedOnTheServer() = onMainScreen { calls ->
        play("wait:3000;tap:Plan settings;wait:4000;tap:Yoga level;wait:3000")
        // Only a level other than the saved one turns Save on.
        fun shows(n: SemanticsNode): Boolean = "Save" in texts(n) || n.children.any(::shows)
        val save = composeNodes().last { SemanticsActions.OnClick in it.config && shows(it) }
        assertTrue(SemanticsProperties.Disabled in save.config)
        play("tap:Advanced;wait:1000;tap:Save;wait:4000")
        assertTrue(calls.toString(), "PATCH /user/plan/personalisation -> 204" in calls)
        // Opened again, the settings page reads the saved level from the server.
        play("tap:close;wait:4000;tap:Plan settings;wait:4000")
        val page = screenTexts()
        assertEquals(page.toString(), "Advanced", page.getOrNull(page.indexOf("Fitness level") + 1))
    }
}
