package com.bralerio.onboarding.ui.debug

import androidx.appcompat.app.AppCompatActivity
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

        tapInMenu(openDebugMenu(), "Local user storage")
        idle(3000)
        assertEquals("DebugTempUserActivity", activity?.javaClass?.simpleName)
        assertTrue(screenTexts().toString(), "Local user storage is empty" in screenTexts())

        activity = main
        val menu = main.supportFragmentManager.fragments.filterIsInstance<DebugMenuDialogFragment>().singleOrNull { it.isVisible }
        tapInMenu(menu ?: openDebugMenu(), "Design preview")
        idle(3000)
        assertEquals("OnBoardingDesignPreviewActivity", activity?.javaClass?.simpleName)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Typography", "h0", "Colors", "accentPrimary")))
    }
}
