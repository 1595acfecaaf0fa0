package app.feedback.ui

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import app.screenrecorder.DebugMenuDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 52: the debug menu's What's new "Force show" opens the what's-new screen over the main screen; Continue closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WhatsNewJobTest : AppDriver() {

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
    fun forceShowOpensWhatsNew() = onMainScreen { _ ->
        // The flag the authenticator app's token sets (the test build is not debuggable).
        debug.DebugMode.debugFlow.value = true
        idle(500)
        fun openMenu(): DebugMenuDialogFragment {
            val host = activity as AppCompatActivity
            for (code in listOf(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) {
                host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                idle(200)
            }
            idle(3000)
            return host.supportFragmentManager.fragments.filterIsInstance<DebugMenuDialogFragment>().single { it.dialog != null }
        }
        // A section header's click stores the section as expanded and closes the menu; opened again, it shows it open.
        tapInMenu(openMenu(), "Whats New")
        idle(1000)
        val menu = openMenu()
        tapInMenu(menu, "Force show")
        menu.dialog?.onBackPressed()
        idle(3000)
        assertTrue(screenTexts().toString(), listOf("What's new", "New practices", "Workout builder", "Series").all { it in screenTexts() })
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        assertTrue(analytics.events.toString(), analytics.events.any { it.name == "whats_new__screen__load" })
        tap("Content lambda 1")
        idle(2000)
        assertTrue(analytics.events.toString(), analytics.events.any {
            it.name == "whats_new__screen__click" && it.params.getString("action") == "continue"
        })
        assertTrue(screenTexts().toString(), "Your plan" in screenTexts() && "New practices" !in screenTexts())
    }
}
