package app.main.nav

import android.app.Application
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 57: the main screen's startup has the caches cleaned by workers that the app's worker factory builds and
 * publishes the feedback shortcut; a change of the phone's language has the manifest's LocaleChangedReceiver
 * publish it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HousekeepingJobTest : AppDriver() {

    @Test
    fun startupCleansTheCachesThroughTheAppsWorkerFactory() = onMainScreen { _ ->
        idle(2000)
        val work = WorkManager.getInstance(activity!!).getWorkInfosForUniqueWork("clear_ffmpeg_cache").get()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })

        val app = ApplicationProvider.getApplicationContext<Application>()
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!
        assertEquals(listOf("feedback_shortcut:Support"), shortcuts.dynamicShortcuts.map { "${it.id}:${it.shortLabel}" })
        shortcuts.removeAllDynamicShortcuts()
        app.sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED).setPackage(app.packageName))
        idle(2000)
        assertEquals(listOf("feedback_shortcut:Support"), shortcuts.dynamicShortcuts.map { "${it.id}:${it.shortLabel}" })
    }
}
