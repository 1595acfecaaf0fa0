package app.contactus

import android.webkit.WebView
import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 47: Settings' last row opens the support page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ContactUsJobTest : AppDriver() {

    @Test
    fun contactUsOpensTheSupportPageForTheUser() = onMainScreen { _ ->
        play("tap:Settings;wait:3000;scroll:3000;wait:1000;tap:Contact us item 1;wait:5000")
        assertTrue(screenTexts().toString(), "Support" in screenTexts())
        assertTrue(views().toString(), views().any { it is WebView })
    }
}
