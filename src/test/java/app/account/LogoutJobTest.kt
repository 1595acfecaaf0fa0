package app.account

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.di.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import datastore.writeValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 43: a user with an e-mail logs out from Settings, account settings: the session and the user are
 * dropped from the device with the player's media cache, and the app starts again at the onboarding's start screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LogoutJobTest : AppDriver() {

    @Test
    fun userLogsOutToTheStartScreen() = onMainScreen("""{"funnel_data":{"email":"me@mail.example"}}""") {
        val component = (ApplicationProvider.getApplicationContext<android.app.Application>() as GeneratedComponentManager<*>)
            .generatedComponent() as AppComponent
        val quizPreferences = component.quizPreferencesProvider.get()
        runBlocking { quizPreferences.dataStore2.writeValue(java.time.LocalDate.now()) }
        val player = component.oblaNiaRepositoryProvider.get()
        val download = java.io.File(player.fileManager.downloadDirectory.apply { mkdirs() }, "clip.mp4").apply { writeText("x") }
        runBlocking { player.database.mediaCacheDao().insert(media.cache.MediaCacheEntity("http://media.example/clip.mp4", download.path, 1000L)) }
        play("tap:Settings;wait:3000;tap:Account;wait:3000;tap:Log out;wait:20000")
        assertEquals(screenTexts().toString(), "StartActivity", activity?.javaClass?.simpleName)
        assertTrue(screenTexts().toString(), "Get started" in screenTexts())
        val repository = component.userRepositoryProvider.get()
        assertNull(runBlocking { repository.api.userDao().observeUser().first() })
        assertTrue(runBlocking { repository.source.dataStore.data.first().asMap().isEmpty() })
        // The quiz cleaner (PreferenceSyncAction) dropped the quiz preferences too.
        assertTrue(runBlocking { quizPreferences.dataStore.data.first().asMap().isEmpty() })
        // The cache cleaner (ClearCacheWorker) dropped the player's downloads and their rows.
        assertTrue(!download.exists())
        assertNull(runBlocking { player.database.mediaCacheDao().getByUrl("http://media.example/clip.mp4") })
    }
}
