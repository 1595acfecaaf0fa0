package app.user2

import androidx.test.core.app.ApplicationProvider
import api.UserApi
import app.AppDriver
import app.di.AppComponent
import com.bralerio.YogaApp
import com.bralerio.ui.main.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.util.TimeZone

/**
 * Jobs 7, 9 and 14 from the launcher: a new user answers the server's onboarding flow to its end; after
 * "creating your plan" the flow's paywall shows, and closing it signs the user up with the answers (kept on the
 * server's user) and the main screen opens with its tabs; west of UTC the birthday (from the age) is sent as its own date.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SignUpJobTest : AppDriver() {

    @Test
    fun answeredOnboardingSignsUpAndOpensTheMainScreen() = onPaywall { calls ->
        // The flow's paywall follows "creating"; closing it (nothing is bought here) signs the user up.
        assertTrue(screenTexts().toString(), "Close" in screenTexts() && "POST /sign-up -> 200" !in calls)
        play("tap:Close;wait:4000")
        assertTrue(calls.toString(), "POST /sign-up -> 200" in calls)
        assertEquals(MainActivity::class.java, activity!!.javaClass)
        idle(3000)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Home", "Workout builder", "History", "Settings")))
        // The home tab's content comes from the server: the new user's plan, made on first load, and the series.
        assertTrue(calls.toString(), calls.containsAll(listOf("POST /user/plan -> 200", "GET /series/config -> 200")))
        assertTrue(screenTexts().toString(), "Your plan" in screenTexts())
        // The answers are kept on the server's user: the app's own GET user stores it on the device, where it is read.
        val component = ApplicationProvider.getApplicationContext<YogaApp>().generatedComponent() as AppComponent
        kotlinx.coroutines.runBlocking { component.userRepositoryProvider.get().refresh() }
        component.persistentDatabaseProvider.get().openHelper.readableDatabase.query("SELECT gender, fitness_level, weight, target_weight, problem_zones FROM users").use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(listOf("female", "beginner", "72.7", "63.5", "arms"), (0 until 5).map { c.getString(it) })
        }
    }

    @Test
    fun birthdayIsSentAsItsDateWestOfUtc() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            onPaywall {
                play("tap:Close;wait:4000")
                // Age 30 is 1 January 30 years back, sent as that day's midnight (not 19:00 of the day before).
                val component = ApplicationProvider.getApplicationContext<YogaApp>().generatedComponent() as AppComponent
                val user = runBlocking { component.retrofitProvider.get().create(UserApi::class.java).getUser() }
                assertEquals("${LocalDate.now().year - 30}-01-01 00:00:00", user.dateOfBirth)
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
