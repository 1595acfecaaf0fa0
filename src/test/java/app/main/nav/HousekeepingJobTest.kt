package app.main.nav

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 57: the main screen's startup has the caches cleaned by workers that the app's worker factory builds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HousekeepingJobTest : AppDriver() {

    @Test
    fun startupCleansTheCachesThroughTheAppsWorkerFactory() = onMainScreen { _ ->
        idle(2000)
        val work = WorkManager.getInstance(activity!!).getWorkInfosForUniqueWork("clear_ffmpeg_cache").get()
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })
    }
}
