package app.nps2

import app.AppDriver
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


    @Test
    fun surveyAnswerIsSent() = onMainScreen { calls ->
        inDebugMenu("NPS", "Test present")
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
