package app.cyvofen.ui

import app.AppDriver
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 24: the first workout of a short somatic plan proposes the first-practice tutorial before the player;
 * its "No thanks" asks again in a sheet, whose "No thanks" stores the decline and opens the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FirstPracticeTutorialJobTest : AppDriver() {

    @Test
    fun declinedTutorialOpensThePlayer() {
        pacedFrames = true
        val server = startServer()
        try {
            // A web-funnel account whose plan, made on the web, is a short somatic one.
            val http = OkHttpClient()
            fun call(method: String, path: String, body: String, token: String? = null) = http.newCall(
                Request.Builder().url(server.baseUrl() + path).method(method, body.toRequestBody("application/json".toMediaType()))
                    .apply { if (token != null) header("auth-token", token) }.build(),
            ).execute().use { it.body!!.string() }
            val hash = JsonParser.parseString(call("POST", "full-funnel/sign-up", "{}")).asJsonObject["deeplink_hash"].asString
            val token = JsonParser.parseString(call("POST", "auth/token/deeplink", "{\"hash\":\"$hash\"}")).asJsonObject["access"].asString
            call("PATCH", "user/plan/personalisation", "{\"yoga_type\":\"somatic_yoga\"}", token)
            call("POST", "user/plan", "{\"plan_type\":\"short_workout_plan\"}", token)
            val calls = recordCalls()
            openLink("deep_link_value=auth&deep_link_sub2=$hash")

            play("wait:3000;tap:Start;wait:5000")
            assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Somatic yoga", "Add tutorial", "No thanks")))
            // The sheet asks again (a beginner's message); its "No thanks" (BillingScreens 1) opens the player.
            play("tap:No thanks;wait:3000")
            assertTrue(screenTexts().toString(), "Cyvo fen view model 1" in screenTexts())
            play("tap:NO THANKS;wait:5000")
            assertTrue(screenTexts().toString(), "00:00" in screenTexts() && "Add tutorial" !in screenTexts())
        } finally {
            server.stop()
        }
    }
}
