package app.ui2

import app.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 12: a web buyer from the funnel's "summer" branch meets the summer-body welcome
 * (summer_body_welcome) when the main screen starts, after the user's initial setup; its Claim leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SummerBodyWelcomeJobTest : AppDriver() {

    @Test
    fun summerBuyerMeetsTheWelcomeAtLaunch() =
        onMainScreen(funnel = """{"funnel_data":{"first_name":"Ann"},"app_data":{"branch":"summer"}}""") { calls ->
            play("wait:3000")
            val texts = screenTexts()
            assertTrue(texts.toString(), "Claim my plan" in texts && "Ann" in texts)
            assertTrue(calls.toString(), "POST /join-branch-content -> 204" in calls)
            play("tap:Claim my plan;wait:2000")
            assertFalse(screenTexts().toString(), "Claim my plan" in screenTexts())
        }
}
