package app.course

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 13: on the marketing reminder set-up (banner_reminder_setup, remote flag challenge_banner_flow = "A"), the
 * reminder's button, with the phone's notifications off, asks for the notification permission; denied, the notifications rationale
 * (notifications_rationale_screen) opens; its back returns to the set-up, its "Skip for now" chip closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class NotificationsRationaleJobTest : AppDriver() {

    @Test
    fun deniedPermissionOpensTheRationale() {
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"challenge_banner_flow":"A"}}""")
        onMainScreen {
            // The phone's notifications are off (API 33+: not allowed yet).
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            org.robolectric.Shadows.shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
            openLink("deep_link_value=banner_reminder_setup")
            idle(3000)
            play("tap:Setup reminder;wait:1000;deny;wait:3000")
            assertTrue(screenTexts().toString(), "Turn on notifications" in screenTexts())
            val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
            assertTrue(analytics.events.toString(), analytics.events.any { it.name == "update_your_settings__screen__load" })
            activity!!.onBackPressed()
            idle(2000)
            assertTrue(analytics.events.toString(), analytics.events.any {
                it.name == "update_your_settings__action__click" && it.params.getString("action") == "back"
            })
            assertTrue(screenTexts().toString(), "Setup reminder" in screenTexts() && "Turn on notifications" !in screenTexts())
            // Opened again, its "Skip for now" chip closes it (the set-up then gives up on the reminder).
            play("tap:Setup reminder;wait:1000;deny;wait:3000")
            assertTrue(screenTexts().toString(), "Turn on notifications" in screenTexts())
            play("tap:Skip for now;wait:2000")
            assertTrue(analytics.events.toString(), analytics.events.any {
                it.name == "update_your_settings__action__click" && it.params.getString("action") == "close"
            })
            assertTrue(screenTexts().toString(), "Turn on notifications" !in screenTexts())
        }
    }
}
