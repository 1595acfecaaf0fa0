package app.settings.items

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 17: a user whose purchase was made on Android (payment platform 2, from the web funnel) finds "Manage
 * subscription" in Settings; it opens the store's subscriptions page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ManageSubscriptionJobTest : AppDriver() {

    @Test
    fun manageSubscriptionOpensTheStoresPage() = onMainScreen("""{"funnel_data":{"payment_platform":2}}""") {
        play("tap:Settings;wait:3000")
        assertTrue(screenTexts().toString(), "Manage subscription" in screenTexts())
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap("Manage subscription")
        // The looper by hand: idle() would take the started intent, which has no component.
        var started: Intent? = null
        repeat(40) {
            if (started == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                started = shadowOf(app).nextStartedActivity
            }
        }
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("https://play.google.com/store/account/subscriptions", started?.data.toString())
    }
}
