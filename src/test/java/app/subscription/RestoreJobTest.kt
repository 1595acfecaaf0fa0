package app.subscription

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Job 15: Restore on the onboarding paywall asks the store for this device's purchases; it holds none, so the
 * paywall says there is nothing to restore and sends nothing to the subscription server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RestoreJobTest : AppDriver() {

    @Test
    fun restoreWithNothingOwnedSaysSo() = onPaywall { calls ->
        assertTrue(screenTexts().toString(), "Restore" in screenTexts())
        play("tap:Restore;wait:3000")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        assertEquals(app.getString(2131887007), ShadowToast.getTextOfLatestToast())
        assertTrue(calls.toString(), calls.none { it.contains("restore") })
    }
}
