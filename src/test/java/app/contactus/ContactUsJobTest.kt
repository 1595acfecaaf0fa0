package app.contactus

import android.net.Uri
import android.os.Build
import android.webkit.WebView
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 47: Settings' last row opens the support page, the web view loading the contact URL built for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ContactUsJobTest : AppDriver() {

    @Test
    fun contactUsOpensTheSupportPageForTheUser() = onMainScreen("""{"funnel_data":{"email":"ann@example.com","first_name":"Ann"}}""") { _ ->
        play("tap:Settings;wait:3000;scroll:3000;wait:1000;tap:Contact us;wait:5000")
        // Robolectric draws no frames: reading the screen lays it out (as a phone's frame would), which makes
        // the web view; it loads the URL on the next frames.
        assertTrue(screenTexts().toString(), "Support" in screenTexts())
        idle(1000)
        val web = views().filterIsInstance<WebView>().single()
        assertEquals(
            "https://contact-us.example/support.html?email=ann%40example.com&name=Ann&payment_platform=" +
                "&os_version=" + Uri.encode("ANDROID " + Build.VERSION.RELEASE) + "&app_version=10.42.0&user_id=1" +
                "&model=" + Uri.encode(Build.MODEL) + "&locale=en-US&source=app-android",
            shadowOf(web).lastLoadedUrl,
        )
    }
}
