package app.start

import android.app.Application
import app.AppDriver
import com.bralerio.auth.ui.AuthActivity
import com.bralerio.onboarding.ui.activity.start.StartActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StandInServer

/**
 * Jobs 1, 4 and 7 from the launcher: the splash routes a new user to the start screen, whose
 * "Get started" opens the server's onboarding flow and "I have an account" the log-in screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class LaunchJobTest : AppDriver() {

    private lateinit var server: StandInServer

    @Before
    fun launch() {
        server = startServer()
        open(launcherIntent()!!)
        idle(6500)
        assertEquals(StartActivity::class.java, activity!!.javaClass)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun getStartedOpensTheOnboardingAtTheFlowsFirstStep() {
        tap("Get started")
        idle(300)
        answerPermission(true)
        idle(3000)
        assertTrue(screenTexts().toString(), "What is your gender?" in screenTexts())
    }

    @Test
    fun iHaveAnAccountOpensTheLogInScreen() {
        tap("I have an account")
        idle(300)
        answerPermission(true)
        idle(2000)
        assertEquals(AuthActivity::class.java, activity!!.javaClass)
    }
}
