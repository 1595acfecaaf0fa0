/*
 * Walks from the main screen to Settings → Reminders and checks three things. First, the screen
 * shows a warning when notifications are off, using the Robolectric NotificationManager shadow and
 * a resume. Second, a new morning time and the evening switch turned off are written to the
 * "notification_strategies" shared preferences. Third, after leaving the screen, the unique sync
 * work runs only once connectivity callbacks hear of a validated internet network, and the last
 * synced contact carries the stored values, before a reminder_settings link reopens the screen.
 */
package app.reminders

import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.AppDriver
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job 46: Settings → Reminders; the morning reminder's time picked in the time sheet and the evening
 * reminder switched off are kept, and leaving the screen has a worker sync them to Reteno; the
 * reminder_settings link opens the same screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class RemindersJobTest : AppDriver() {

    /**
     * Parses the JSON string stored under key as an object; the !! fails the test if that key was
     * never written.
     */
    private fun stored(key: String) = JsonParser.parseString(
        activity!!.getSharedPreferences("notification_strategies", 0).getString(key, null)!!,
    ).asJsonObject

    @Test
    fun chosenTimeAndSwitchAreKeptAndSynced() {
        System.setProperty("firebase.messaging.token", "push-token-1")
        onMainScreen { _ ->
            answerPermission(true)
            idle(3000)
            // Settings is tapped twice before Reminders, the second tap waiting only a second.
            play("tap:Settings;wait:3000;tap:Settings;wait:1000;tap:Reminders;wait:3000")
            assertTrue(screenTexts().toString(), "Evening workout" in screenTexts())
            // Back from the system's settings with notifications off, the screen reads them afresh on resume.
            val notifications = shadowOf(activity!!.getSystemService(NotificationManager::class.java))
            notifications.setNotificationsEnabled(false)
            play("resume;wait:2000")
            assertTrue(screenTexts().toString(), "Notifications are off: open the settings" in screenTexts())
            notifications.setNotificationsEnabled(true)
            play("resume;wait:2000")
            // A lambda, so each call reads the screen anew; it takes the text that follows
            // "Morning workout" in screenTexts order, which relies on the time being listed right
            // after its title.
            val shownTime = { screenTexts().let { it[it.indexOf("Morning workout") + 1] } }
            val firstTime = shownTime()
            play("tap:Morning workout;wait:3000;scroll:300;wait:1000;tap:Save;wait:2000")
            // The toggleable node lowest on screen (largest top) is taken as the evening switch;
            // kept as a lambda because the nodes are rebuilt after the tap and must be looked up
            // again.
            val lastSwitch = { composeNodes().filter { it.config.contains(SemanticsProperties.ToggleableState) }.maxBy { it.boundsInWindow.top } }
            val switch = lastSwitch().boundsInWindow
            touch(switch.center.x, switch.center.y)
            idle(2000)
            // The tapped switch shows its new state.
            assertEquals(ToggleableState.Off, lastSwitch().config[SemanticsProperties.ToggleableState])
            assertNotEquals(firstTime, shownTime())
            // The stored morning time is kept here, since the synced contact fields are later
            // compared against it.
            val morningTime = stored("training_morning")["time"].asString
            assertEquals(false, stored("training_evening")["enabled"].asBoolean)

            play("back;wait:2000")
            assertTrue(screenTexts().toString(), "Reminder settings saved" in screenTexts())
            // The sync waits for a network.
            val connectivity = activity!!.getSystemService(ConnectivityManager::class.java)!!
            val network = connectivity.activeNetwork!!
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(network, capabilities) }
            idle(3000)
            // The unique work must hold exactly one entry and it must have SUCCEEDED; a retry left
            // pending or a second enqueue would fail this.
            val work = WorkManager.getInstance(activity!!).getWorkInfosForUniqueWork("sync_notifications_with_reteno").get()
            assertEquals(listOf(WorkInfo.State.SUCCEEDED), work.map { it.state })
            val fields = stubs.server.Reteno.CONTACTS.last().asJsonObject["fields"].asJsonArray.map { it.asJsonObject["value"].asString }
            // Only the first four field values are compared, in order: "crm", "true", the stored
            // morning time, then "false" for the evening reminder switched off.
            assertEquals(listOf("crm", "true", morningTime, "false"), fields.take(4))

            openLink("deep_link_value=reminder_settings")
            assertTrue(screenTexts().toString(), "Morning workout" in screenTexts() && "Evening workout" in screenTexts())
        }
    }
}
