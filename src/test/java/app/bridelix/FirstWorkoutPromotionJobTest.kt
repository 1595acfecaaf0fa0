package app.bridelix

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
 * Job 31: the debug menu's First Workout Promotion "Show Wall Pilates Promotion screen" opens the promotion
 * (first_workout_promotion_screen) with today's workout of the user's plan, whose start chip leaves for the plan; the
 * first workout's reminder, closed on its notification settings while notifications were off, goes to the server
 * (POST user/reminder) at the next launch once they are on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FirstWorkoutPromotionJobTest : AppDriver() {

    @Test
    fun promotionOpensAndWaitingReminderIsSentAtLaunch() = withRemoteConfig("""{"feature_flags":{"first_workout_planning":"A"}}""") { journey() }

    private fun journey() = onMainScreen { calls ->
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        inDebugMenu("First Workout Promotion", "Show Wall Pilates Promotion screen")
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "first_workout_promotion__screen__load" })
        // Today's workout of the plan on its card, the start chip and, with the planning flow, the button below it.
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Day 1", "Easy", "START", "PRACTICE LATER")))
        play("tap:START;wait:3000")
        assertTrue(analytics.events.toString(), analytics.events.any {
            it.name == "first_workout_promotion__action__click" && it.params.getString("action") == "start" &&
                it.params.getString("plan") == "wall_pilates"
        })
        assertTrue(screenTexts().toString(), "Your plan" in screenTexts())

        // The first workout's reminder, closed while notifications are off, waits.
        inDebugMenu("Personal plan", "Generate new short plan")
        open(launcherIntent()!!)
        idle(10000)
        play("tap:Start;wait:5000;tap:Close;wait:3000")
        val notifications = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        play("tap:Set reminder;wait:3000;tap:Close;wait:3000")
        assertTrue(calls.toString(), calls.none { it.startsWith("POST /user/reminder") })
        // The next launch with notifications on sends it.
        notifications.setNotificationsEnabled(true)
        open(launcherIntent()!!)
        idle(10000)
        assertTrue(calls.toString(), "POST /user/reminder -> 204" in calls)
    }
}
