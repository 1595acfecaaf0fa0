package com.bralerio.onboarding.ui.debug

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.AppDriver
import app.screenrecorder.DebugMenuDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 60: in debug mode the debug menu's Onboarding section opens the local user storage (the temp user the
 * onboarding keeps; none for a user signed in by link) and the onboarding design preview.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class DebugOnboardingJobTest : AppDriver() {

    @Test
    fun onboardingSectionOpensTempUserAndDesignPreview() {
        // The flag the authenticator app's token sets (the test build is not debuggable), set before the
        // main screen starts so that its debug menu follows the screen's lifecycle as in a debug build.
        debug.DebugMode.debugFlow.value = true
        onMainScreen { _ -> onboardingSection() }
    }

    private fun onboardingSection() {
        val main = activity as AppCompatActivity

        tapInDebugMenu(main, "Local user storage")
        idle(3000)
        assertEquals("DebugTempUserActivity", activity?.javaClass?.simpleName)
        assertTrue(screenTexts().toString(), "Local user storage is empty" in screenTexts())

        activity = main
        tapInDebugMenu(main, "Design preview")
        idle(3000)
        assertEquals("OnBoardingDesignPreviewActivity", activity?.javaClass?.simpleName)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Typography", "h0", "Colors", "accentPrimary")))
    }

    /** Volume keys down, up, down open the menu (if it is not open); the row showing [label] is clicked. */
    private fun tapInDebugMenu(host: AppCompatActivity, label: String) {
        if (host.supportFragmentManager.fragments.none { it is DebugMenuDialogFragment && it.isVisible }) {
            for (code in listOf(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)) {
                host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
                host.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
                idle(200)
            }
            idle(3000)
        }
        val menu = host.supportFragmentManager.fragments.filterIsInstance<DebugMenuDialogFragment>().single()
        val root = menu.dialog!!.window!!.decorView
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        fun find(): View? = all(root).filterIsInstance<TextView>().firstOrNull { it.text?.toString() == label }
        var row = find()
        val list = all(root).filterIsInstance<RecyclerView>().firstOrNull()
        var position = 0
        while (row == null && list != null && position < (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(position++)
            idle(100)
            row = find()
        }
        var target: View? = row ?: error("no \"$label\" in the debug menu: " + all(root).filterIsInstance<TextView>().map { it.text })
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
    }
}
