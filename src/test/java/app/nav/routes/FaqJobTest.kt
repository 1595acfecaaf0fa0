package app.nav.routes

import android.content.Intent
import android.content.pm.ShortcutManager
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 47: Settings' FAQ row opens the help centre of the user's payment platform and language in the browser;
 * the launcher's Support shortcut opens the contact-us screen and its web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FaqJobTest : AppDriver() {

    @Test
    fun faqOpensTheHelpCentreAndTheShortcutTheSupportForm() =
        onMainScreen("""{"funnel_data":{"payment_platform":3,"email":"ann@example.com","first_name":"Ann"}}""") {
            play("tap:Settings;wait:3000;scroll:3000;wait:1000")
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            val started = startedByTap("FAQ")
            assertEquals(Intent.ACTION_VIEW, started?.action)
            assertEquals("https://help.example/en", started?.data.toString())

            // The shortcut is published on a change of the phone's language; the launcher opens its intent.
            app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED).setPackage(app.packageName))
            idle(2000)
            open(app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts.single().intent!!)
            repeat(30) { if (views().none { it is WebView }) { Thread.sleep(300); idle(500) } }
            assertEquals(listOf("Support"), screenTexts())
            assertEquals(1, views().count { it is WebView })
            // The web view loads the contact URL on the frames after the layout above.
            idle(1000)
            val url = shadowOf(views().filterIsInstance<WebView>().single()).lastLoadedUrl
            assertTrue(url, url.startsWith("https://contact-us.example/support.html?email=ann%40example.com&name=Ann&payment_platform=web&"))
        }
}
