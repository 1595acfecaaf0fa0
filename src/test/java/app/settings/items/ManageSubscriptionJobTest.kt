package app.settings.items

import android.content.Intent
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val started = startedByTap("Manage subscription")
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("https://play.google.com/store/account/subscriptions", started?.data.toString())
    }
}
