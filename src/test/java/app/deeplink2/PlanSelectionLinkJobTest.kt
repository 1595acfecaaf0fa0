package app.deeplink2

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 2 and 20: a signed-in user's plan_selection link opens the plan choice, where a plan started and
 * confirmed goes to the server; a plan link (chair yoga with Paul) opens its confirmation, whose Start saves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PlanSelectionLinkJobTest : AppDriver() {

    @Test
    fun planLinksChangeThePlan() = onMainScreen { calls ->
        openLink("deep_link_value=plan_selection")
        play("wait:3000")
        assertTrue(screenTexts().toString(), "My chair yoga plan" in screenTexts())
        play("tap:Choose;wait:3000;tap:Confirm;wait:5000")
        val saved = { calls.last { it.startsWith("plan settings: ") } }
        assertTrue(saved(), "\"yoga_type\":\"chair_yoga\"" in saved() && "\"instructor\":\"mira\"" in saved())

        openLink("deep_link_value=plan&deep_link_sub1=chair_yoga&deep_link_sub2=paul")
        play("wait:3000")
        assertTrue(screenTexts().toString(), "Start the new plan?" in screenTexts())
        play("tap:Start;wait:5000")
        assertTrue(saved(), "\"yoga_type\":\"chair_yoga\"" in saved() && "\"instructor\":\"paul\"" in saved())
    }
}
