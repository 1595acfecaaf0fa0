package app.legal3

import android.webkit.WebView
import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 13 at launch: a legal popup config whose updated_at can't be read shows the popup, as a missing date does
 * (its own class: after an auth-link sign-in, a second one in the same test JVM finds the main screen empty).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LegalPopupUnreadableDateJobTest : AppDriver() {

    @Test
    fun anUnreadableUpdateDateStillShowsThePopup() = withRemoteConfig(
        """{"legal_popup":{"updated_at":"not-a-date","consent_type":"terms_of_use","highlight_url":"https://legal.fitness-app.example/page/terms-of-use","target":null}}""",
    ) {
        onMainScreen {
            idle(2000)
            show()
            idle(1000)
            val pages = views().filterIsInstance<WebView>().map { it.url }
            assertTrue("$pages ${screenTexts()}", pages.any { it.orEmpty().startsWith("https://legal.fitness-app.example/page/terms-of-use?") })
        }
    }
}
