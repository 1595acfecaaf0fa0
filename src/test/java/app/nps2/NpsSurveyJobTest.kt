package app.nps2

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.AppDriver
import app.screenrecorder.DebugMenuDialogFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 50: the debug menu's NPS "Test present" opens the NPS sheet on the main screen; a score, a category
 * and its subcategory of the survey (the remote config's localized categories) and a comment are sent to
 * the feedback service by the app's worker.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class NpsSurveyJobTest : AppDriver() {

    /** A click on the row of the debug menu's window that shows [label] (its header row, or the button itself). */
    private fun tapInMenu(menu: DebugMenuDialogFragment, label: String) {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            all += v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(menu.dialog!!.window!!.decorView)
        var view: View = all.filterIsInstance<TextView>().first { it.text?.toString() == label && it.isShown }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle(500)
    }

    @Test
    fun surveyAnswerIsSent() = onMainScreen { calls ->
        // The flag the authenticator app's token sets (the test build is not debuggable).
        debug.DebugMode.debugFlow.value = true
        idle(500)
        val host = activity as AppCompatActivity
        fun openMenu(): DebugMenuDialogFragment {
            for (code in listOf(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) {
                host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                idle(200)
            }
            idle(3000)
            return host.supportFragmentManager.fragments.filterIsInstance<DebugMenuDialogFragment>().single { it.dialog != null }
        }
        // A section header's click stores the section as expanded and closes the menu (the fragment hands its
        // dismiss to the section as its transitions callback); the menu opened again shows the section open.
        tapInMenu(openMenu(), "NPS")
        idle(1000)
        val menu = openMenu()
        tapInMenu(menu, "Test present")
        menu.dialog!!.onBackPressed()
        idle(3000)
        assertTrue(screenTexts().toString(), "How likely are you to recommend the app to a friend?" in screenTexts())
        tap("9")
        idle(1000)
        tap("Submit")
        idle(3000)
        // The survey's categories in the app's language, from the remote config the stand-in publishes.
        assertTrue(screenTexts().toString(), listOf("Workouts", "Video and sound", "Price").all { it in screenTexts() })
        tap("Video and sound")
        idle(1000)
        tap("Next")
        idle(3000)
        assertTrue(screenTexts().toString(), "Slow loading" in screenTexts() && "Too hard" !in screenTexts())
        tap("Slow loading")
        idle(1000)
        tap("Next")
        idle(3000)
        type("The videos take a while to start")
        idle(1000)
        tap("Send")
        idle(2000)
        // The phone's part: its network comes up, as WorkManager's network constraint waits to hear.
        val connectivity = activity!!.getSystemService(android.net.ConnectivityManager::class.java)!!
        val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }
        val network = connectivity.activeNetwork!!
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
        idle(6000)
        // The score's group went to the user, the comment to the feedback service by the app's worker.
        assertTrue(calls.toString(), "PATCH /user -> 200" in calls && "POST /v2/user/feedback -> 200" in calls)
        assertTrue(calls.toString(), calls.any { it.startsWith("feedback") && "\"feedback\":\"The videos take a while to start\"" in it })
    }
}
