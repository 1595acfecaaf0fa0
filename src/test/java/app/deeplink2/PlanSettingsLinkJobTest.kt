package app.deeplink2

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 2: a signed-in user's link to the plan settings (plan_settings) opens that page over the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PlanSettingsLinkJobTest : AppDriver() {

    @Test
    fun linkToThePlanSettingsOpensThem() = onMainScreen { _ ->
        openLink("deep_link_value=plan_settings")
        play("wait:3000")
        assertTrue(screenTexts().toString(), "Savasana" in screenTexts())
    }
}
