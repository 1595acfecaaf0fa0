package app.screenrecorder

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 58: in debug mode the volume keys down, up, down open the debug menu over the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DebugMenuJobTest : AppDriver() {

    @Test
    fun volumeKeysOpenTheDebugMenu() = onMainScreen { _ ->
        // The flag the authenticator app's token sets (the test build is not debuggable).
        debug.DebugMode.debugFlow.value = true
        idle(500)
        val host = activity as AppCompatActivity
        for (code in listOf(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) {
            host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
            host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            idle(200)
        }
        idle(3000)
        val menu = host.supportFragmentManager.fragments.filterIsInstance<DebugMenuDialogFragment>().singleOrNull()
        assertTrue(host.supportFragmentManager.fragments.toString(), menu?.isVisible == true)
    }
}
