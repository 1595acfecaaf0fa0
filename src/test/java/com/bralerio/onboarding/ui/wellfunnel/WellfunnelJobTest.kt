package com.bralerio.onboarding.ui.wellfunnel

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 8 from the launcher: the server's flow opens with the web funnel (wellfunnel_webview); its page, through the
 * androidInterface bridge, reports it loaded and hands over the funnel's answers, which sign the user up
 * (POST full-funnel/sign-up) and open the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class WellfunnelJobTest : AppDriver() {

    @Test
    fun finishedFunnelSignsTheUserUp() {
        System.setProperty("stubs.server.flow", "flow_wellfunnel")
        pacedFrames = true
        val server = startServer()
        val calls = recordCalls()
        try {
            open(launcherIntent()!!)
            play("wait:6000;tap:Get started;deny;wait:3000")
            val web = views().filterIsInstance<android.webkit.WebView>().single()
            assertEquals("https://wellfunnel.example/", shadowOf(web).lastLoadedUrl)
            // The page's script (a WebView under Robolectric runs none): loaded, then the funnel's answers.
            val page = shadowOf(web).getJavascriptInterface("androidInterface") as WellfunnelJsInterface
            val spinners = { composeNodes().count { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate } }
            val spinnersBefore = spinners()
            page.onWellfunnelLoaded("""{"backgroundColor":"#FFFFFF"}""")
            idle(500)
            // The loaded page gets no onboarding loading overlay over it (that one is for the sign-up's work).
            assertEquals(spinnersBefore, spinners())
            assertTrue(calls.toString(), calls.none { it.startsWith("POST /full-funnel/sign-up") })
            page.onFunnelFinished("""{"gender":"female","first_name":"Ann"}""")
            idle(4000)
            assertTrue(calls.toString(), "POST /full-funnel/sign-up -> 200" in calls)
            // The funnel's user is the app's user: the main screen greets her by the funnel's name.
            assertEquals(com.bralerio.ui.main.main.MainActivity::class.java, activity!!.javaClass)
            assertTrue(screenTexts().toString(), "Hi, Ann" in screenTexts() && "Your plan" in screenTexts())
        } finally {
            server.stop()
            System.clearProperty("stubs.server.flow")
        }
    }
}
