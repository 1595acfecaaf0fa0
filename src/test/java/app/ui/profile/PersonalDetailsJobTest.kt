package app.ui.profile

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 42: Settings → personal details; a changed name is saved to the user; the personal data download's
 * e-mail dialog refuses an empty or invalid address and sends a valid one to the server (POST user/export).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PersonalDetailsJobTest : AppDriver() {

    @Test
    fun changedNameIsSavedAndDataDownloadAsked() = onMainScreen { calls ->
        play("tap:Settings;wait:3000;tap:Settings;wait:1000;tap:Icon content lambda 1;wait:3000")
        assertTrue(screenTexts().toString(), "Public ID" in screenTexts())
        play("tap:1;wait:500;type:Anna;wait:500;tap:Personal details composables 9;wait:3000")
        assertTrue(calls.toString(), "PATCH /user -> 200" in calls)
        // The download's dialog opens on an empty address; Send does nothing until the address is valid.
        play("tap:Download my data;wait:2000")
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        sendTo(dialog, "")
        sendTo(dialog, "anna@example")
        assertTrue(composeNodes(dialog).flatMap(::texts).toString(), composeNodes(dialog).any { "Settings copy logs" in texts(it) })
        assertFalse(calls.toString(), calls.any { it.startsWith("POST /user/export") })
        sendTo(dialog, "anna@example.com")
        assertTrue(calls.toString(), "POST /user/export -> 200" in calls)
        assertTrue(calls.toString(), calls.any { it.startsWith("mail to anna@example.com: your personal data") })
    }

    /** Types [address] into the dialog's field and touches its Send. */
    private fun sendTo(dialog: View, address: String) {
        composeNodes(dialog).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action?.invoke(AnnotatedString(address))
        idle(500)
        val send = composeNodes(dialog).first { "Common send to" in texts(it) }.boundsInWindow
        val t = SystemClock.uptimeMillis()
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, send.center.x, send.center.y, 0))
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, send.center.x, send.center.y, 0))
        idle(3000)
    }
}
