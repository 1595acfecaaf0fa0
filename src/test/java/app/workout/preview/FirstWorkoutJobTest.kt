package app.workout.preview

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 31: a new short plan's first workout opens the first-workout preview (first_workout_preview); with the remote
 * flag first_workout_planning its close plans the workout (first_workout_planning_screen), whose reminder waits on the
 * notification settings (first_workout_notification_settings_screen) while notifications are off, else goes to the
 * server (POST user/reminder) and leaves for the home; the preview's Start opens the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FirstWorkoutJobTest : AppDriver() {

    @Test
    fun shortPlanFirstWorkoutIsPreviewedPlannedAndStarted() = withRemoteConfig("""{"feature_flags":{"first_workout_planning":"A"}}""") { journey() }

    private fun journey() = onMainScreen { calls ->
        inDebugMenu("Personal plan", "Generate new short plan")
        assertTrue(calls.toString(), calls.count { it == "POST /user/plan -> 200" } == 2)
        // The user opens the app again: the home shows the short plan's first day.
        open(launcherIntent()!!)
        idle(10000)
        assertTrue(screenTexts().toString(), "7 min · Easy" in screenTexts())
        play("tap:Start;wait:5000")
        // Its title (no first name) and level, the workout's length and exercises, the Start button.
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("First workout",
            "Easy", "4 min", "Mountain pose", "Child's pose", "Start")))
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "first_practice__screen__load" })
        // Not ready: the close plans the first workout, by default the day after tomorrow at 08:00.
        play("tap:Close;wait:3000")
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Plan your first workout", "Today", "Tomorrow", "08:00", "Set reminder")))
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "not_ready_to_start__screen__load" })
        // With the app's notifications off, the reminder waits on the notification settings; closed, it stays unsent.
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        play("tap:Set reminder;wait:3000")
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Notifications are off", "GO TO SETTINGS")))
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "update_your_settings__screen__load" })
        play("tap:Close;wait:3000")
        assertTrue(calls.toString(), calls.none { it.startsWith("POST /user/reminder") })
        assertTrue(screenTexts().toString(), "Set reminder" in screenTexts() && "GO TO SETTINGS" !in screenTexts())
        // With them on, Set reminder sends it.
        notifications.setNotificationsEnabled(true)
        play("tap:Set reminder;wait:3000")
        assertTrue(calls.toString(), "POST /user/reminder -> 204" in calls)
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "not_ready_to_start__set_reminder__click" && it.params.getString("remind_time") == "08:00" })
        assertTrue(screenTexts().toString(), "Your plan" in screenTexts() && "Plan your first workout" !in screenTexts())
        // Ready now: the preview again, and its Start.
        play("tap:Start;wait:5000;tap:Start;wait:8000")
        assertTrue(analytics.events.toString(), analytics.events.any {
            it.name == "first_practice__action__click" && it.params.getString("action") == "start"
        })
        // The player, on the day's workout that the plan's loader gives.
        assertTrue(screenTexts().toString(), "00:00" in screenTexts())
    }
}
