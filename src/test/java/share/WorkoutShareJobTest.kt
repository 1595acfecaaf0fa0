package share

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 29: a workout of a meditation series (the server's tag 26) marked as complete opens the workout-complete
 * screen (workout_complete) as a meditation's, whose Share opens its share screen (workout_share): it offers
 * the installed Instagram, and Share saves the preview's picture and hands it to Instagram's story intent
 * through the FileProvider.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
// The preview's picture is drawn for real.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutShareJobTest : AppDriver() {

    @Test
    fun completedWorkoutIsSharedAsPicture() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val instagram = "com.instagram.android"
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply {
            packageName = instagram
            applicationInfo = ApplicationInfo().apply { packageName = instagram; processName = instagram }
        })
        val story = ComponentName(instagram, "$instagram.StoryShareActivity")
        packages.addActivityIfNotPresent(story)
        packages.addIntentFilterForActivity(story, IntentFilter("com.instagram.share.ADD_TO_STORY").apply { addDataType("image/jpeg") })
        onMainScreen { calls ->
            // The series collection's All tab, the meditation series' preview, joined.
            play("wait:3000;scroll:600;wait:1000;tap:See all;wait:3000")
            play("tap:Calm mind;wait:6000;tap:Join series;wait:5000")
            play(throughTutorial + ";$markAsComplete;wait:6000")
            assertTrue(calls.toString(), "POST /user/series/workout/complete -> 204" in calls)
            // The meditation's complete screen offers Share in place of Finish.
            assertTrue(screenTexts().toString(), "How do you feel?" in screenTexts() && "SHARE" in screenTexts())
            play("scroll:400;wait:500;tap:SHARE;wait:3000")
            val texts = screenTexts()
            assertTrue(texts.toString(), "Instagram" in texts && "5 exercises" in texts)
            // Share: the picture is saved off the main thread, then the story intent goes out (waited for
            // here, since play's waits follow only started activities of the app).
            val started = startedByTap("Share", tries = 100, pause = 20)
            val intent = started!!
            assertEquals("com.instagram.share.ADD_TO_STORY", intent.action)
            assertEquals("image/jpeg", intent.type)
            assertEquals("${app.packageName}.provider", intent.data!!.authority)
            assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
            // The uri names the saved JPEG in the app's pictures.
            val saved = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.single()
            assertTrue(saved.name, saved.name.startsWith("YG_") && saved.name.endsWith(".jpg") && saved.length() > 0)
            assertEquals(saved.name, intent.data!!.lastPathSegment)
        }
    }
}
