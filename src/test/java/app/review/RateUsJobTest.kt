/*
 * Opens the rate-us sheet through a rate_us link with the rate_us flag set to "E", taps the
 * rightmost star, and sends the rating. It then checks that the sheet is gone and that
 * hasRateUsAnswer reads true in the app preferences taken from the Hilt app component.
 */
package app.review

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 51: the rate_us link opens the rate-us sheet; five stars sent close it and store the answer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RateUsJobTest : AppDriver() {

    @Test
    fun ratingIsStored() {
        // Set before onMainScreen so the flag is present when the app starts and reads its remote
        // config.
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"rate_us":"E"}}""")
        onMainScreen {
            openLink("deep_link_value=rate_us")
            idle(3000)
            assertTrue(screenTexts().toString(), "Tap a star to rate it" in screenTexts())
            val title = composeNodes().first { "Tap a star to rate it" in texts(it) }.boundsInWindow
            // Stars are found as clickable nodes below the title and narrower than 150 pixels,
            // which leaves out wider buttons such as SEND; the one furthest right is taken as the
            // highest rating.
            val star = composeNodes().filter {
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    it.boundsInWindow.top > title.top && it.boundsInWindow.width < 150f
            }.maxBy { it.boundsInWindow.left }.boundsInWindow
            touch(star.center.x, star.center.y)
            idle(1000)
            tap("SEND")
            idle(3000)
            assertFalse(screenTexts().toString(), "Tap a star to rate it" in screenTexts())
            val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
                .generatedComponent() as AppComponent
            // first() on the preference flow returns its current value, read blocking here.
            assertEquals(true, runBlocking { component.appPreferencesProvider.get().hasRateUsAnswer.getFlow().first() })
        }
    }
}
