/*
 * Walks the Settings tab to the language picker by taps, then reads the locale list AppCompat
 * holds for the whole application.
 */
package app.language

import androidx.appcompat.app.AppCompatDelegate
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 45: from the Settings tab, the user picks another language for the app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class ChangeLanguageJobTest : AppDriver() {

    /**
     * The waits between taps let each screen open before the next tap looks for its text.
     */
    @Test
    fun choosingDeutschAndApplyingSetsTheAppsLanguage() = onMainScreen { _ ->
        play("tap:Settings;wait:3000;tap:Language;wait:3000;tap:Language;wait:500;tap:Deutsch;wait:1000;tap:Apply;wait:3000")
        // toLanguageTags joins all tags with commas, so "de" means German is the only locale set.
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
