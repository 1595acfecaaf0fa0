package app.settings.plan

import app.AppDriver
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21, the fitness-level editor: a level picked in plan settings comes back to the page and is saved on close. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FitnessLevelJobTest : AppDriver() {

    @Test
    fun pickedLevelIsSavedWithThePlanSettings() {
        pacedFrames = true
        val server = startServer()
        try {
            val calls = recordCalls()
            val account = signInByAuthLink(server)
            assertEquals("MainActivity", activity?.javaClass?.simpleName)

            // The page's "Fitness level" opens the level rows; the picked one comes back to the page.
            play("wait:3000;tap:Plan settings;wait:4000;tap:Fitness level;wait:3000")
            assertTrue(screenTexts().toString(), "Intermediate level" in screenTexts())
            play("tap:Intermediate level;wait:1000;tap:Save;wait:3000")
            val page = screenTexts()
            assertEquals(page.toString(), "Intermediate", page.getOrNull(page.indexOf("Fitness level") + 1))
            // Closing the page saves the settings with the new level.
            play("tap:close;wait:5000")
            assertTrue(calls.toString(), "PATCH /user/plan/personalisation -> 204" in calls)
            val settings = OkHttpClient().newCall(
                Request.Builder().url(server.baseUrl() + "user/plan/personalisation").header("auth-token", account["access"].asString).build(),
            ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
            assertEquals("intermediate", settings["level"].asString)
        } finally {
            server.stop()
        }
    }
}
