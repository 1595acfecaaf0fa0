package marketing.promotion

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 53: with the marketing banner on (remote flag challenge_banner_flow = "A"), the banner_reminder_setup
 * link opens the reminder set-up of the user's promotion over the main screen; back closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MarketingReminderJobTest : AppDriver() {

    @Test
    fun linkOpensTheReminderSetUp() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"challenge_banner_flow":"A"}}""")
        onMainScreen {
            openLink("deep_link_value=banner_reminder_setup")
            idle(3000)
            val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
            assertTrue(screenTexts().toString(), "Your plan" !in screenTexts())
            // The promotion of the user's sign-up week (the next Monday), on the classic plan.
            assertTrue(analytics.events.toString(), analytics.events.any {
                it.name == "special_event_reminder__screen__load" && it.params.getString("event").orEmpty().startsWith("challenge_classic_")
            })
            // The home tab's banner of that promotion is logged as shown (consent2/ObserveSubscription).
            assertTrue(analytics.events.toString(), analytics.events.any {
                it.name == "special_event_banner__screen__load" && it.params.getString("event").orEmpty().startsWith("challenge_classic_")
            })
            activity!!.onBackPressed()
            idle(3000)
            assertTrue(analytics.events.toString(), analytics.events.any {
                it.name == "special_event_reminder__action__click" && it.params.getString("action") == "close"
            })
            assertTrue(screenTexts().toString(), "Your plan" in screenTexts())
        }
    }
}
