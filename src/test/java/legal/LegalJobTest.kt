/*
 * Drives the main screen on a 360x760 dp display through the Settings tab to its Legal row and
 * checks that both legal document titles show.
 */
package legal

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 48: from the Settings tab, the user opens the legal documents. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LegalJobTest : AppDriver() {

    @Test
    fun legalRowListsTheDocuments() = onMainScreen { _ ->
        play("tap:Settings;wait:3000;scroll:1500;wait:1000;tap:Legal;wait:3000")
        // The failure message lists every text on screen.
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Terms of use", "Privacy policy")))
    }
}
