package app.consent

import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 10: at launch, the sign-up e-mail step, the e-mail sent, then the marketing consent sent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class EmailConsentJobTest : AppDriver() {

    @Test
    fun emailAndMarketingConsentAreSentToTheUser() {
        // The step shows only with the remote flag sign_up_email = "show" (or "show_skip").
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"sign_up_email":"show"}}""")
        onMainScreen { calls ->
            play("allow;wait:3000")
            // The step's load is logged as the first commit's consent/SignUpScreenLoadCoroutine logs it.
            val logged = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity!!).events
            assertTrue(logged.map { it.name }.toString(), logged.any { it.name == "ob_sign_up_email__screen__load" && it.params.getString("version") == "default" })
            play("tap:CONTINUE;wait:2000;type:jane@example.com;wait:500;tap:Add e-mail;wait:3000")
            assertTrue(screenTexts().toString(), "Yes, send me news" in screenTexts())
            play("tap:Yes, send me news;wait:3000")
            assertEquals(calls.toString(), 2, calls.count { it == "PATCH /user -> 200" })
        }
    }
}
