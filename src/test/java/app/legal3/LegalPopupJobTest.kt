package app.legal3

import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 11 and 13 at launch: the notification permission asked of a web buyer, then the popup of policies updated after the
 * user's acceptance, whose box must be ticked before ACCEPT brings Home back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LegalPopupJobTest : AppDriver() {

    @Test
    fun updatedPoliciesAreAcceptedFromThePopup() {
        app.prefs5.DebugSettings(ApplicationProvider.getApplicationContext()).forceAcceptDate = true
        System.setProperty(
            "firebase.remoteconfig.values",
            """{"legal_popup":{"updated_at":"2026-01-01 00:00:00","consent_type":"terms_of_use","highlight_url":"https://legal.fitness-app.example/page/terms-of-use","target":null}}""",
        )
        onMainScreen("""{"funnel_data":{"problem_zones":["arms","belly"]}}""") {
            idle(2000)
            show()
            // The page never loads here: its client hears the load finish.
            views().filterIsInstance<WebView>().forEach { w ->
                shadowOf(w).webViewClient.run { onPageStarted(w, w.url, null); onPageFinished(w, w.url) }
            }
            idle(1000)
            show()
            val agreement = composeNodes().firstOrNull { n -> texts(n).any { it.startsWith("I accept") } }?.boundsInWindow
                ?: throw AssertionError("${views().filterIsInstance<WebView>().map { it.url }} ${screenTexts()}")
            touch(agreement.left - 52f, agreement.center.y)
            play("wait:1000;allow;wait:500;tap:ACCEPT;wait:3000")
            val logged = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).events
            val events = logged.map { it.name }
            // The popup's load is logged with its config (legal3/LegalPopupLoadTrackingCoroutine).
            assertTrue(events.toString(), logged.any { it.name == "legal_popup__screen__load" && it.params.getString("consent_type") == "terms_of_use" })
            assertTrue(events.toString(), events.containsAll(listOf("notifications__allow__click", "legal_popup__continue__click")))
            assertTrue(screenTexts().toString(), "ACCEPT" !in screenTexts() && "Home" in screenTexts())
        }
    }
}
