package screens2

import app.AppDriver
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 22: a finished plan's card opens its totals; "Next level" makes a new plan one level up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class FinishPlanJobTest : AppDriver() {

    private fun post(url: String, token: String?, body: String): JsonObject? =
        OkHttpClient().newCall(
            Request.Builder().url(url).apply { if (token != null) header("auth-token", token) }
                .post(body.toRequestBody("application/json".toMediaType())).build(),
        ).execute().use { response -> response.body!!.string().takeIf { it.isNotBlank() }?.let { JsonParser.parseString(it).asJsonObject } }

    @Test
    fun finishedPlanStartsANewPlanAtTheNextLevel() {
        pacedFrames = true
        val server = startServer()
        try {
            // A web buyer whose 28-day plan is done: every day's workout completed through the server's own API.
            val account = post(server.baseUrl() + "full-funnel/sign-up", null, "{}")!!
            val token = account["access"].asString
            val plan = post(server.baseUrl() + "user/plan", token, "{\"plan_type\":\"standard\"}")!!
            for (day in plan.getAsJsonArray("days")) {
                val number = day.asJsonObject["day_number"].asInt
                post(server.baseUrl() + "user/plan/workout/complete", token,
                    "{\"day_number\":$number,\"workout_type\":\"general\",\"fact_duration\":600,\"fact_kcal\":50,\"exercises_count\":8}")
            }
            val calls = recordCalls()
            openLink("deep_link_value=auth&deep_link_sub2=" + account["deeplink_hash"].asString)
            assertEquals("MainActivity", activity?.javaClass?.simpleName)

            // The home card shows the finished plan; its "Start a new plan" opens the plan's totals (days, minutes, kcal).
            play("wait:3000;tap:Start a new plan;wait:4000")
            val shown = screenTexts()
            assertTrue(shown.toString(), listOf("28", "280", "1400", "Next level", "Same level").all { it in shown })
            assertTrue(shown.toString(), shown.any { it.startsWith("Plan complete") })
            play("tap:Next level;wait:12000")
            assertTrue(calls.toString(), calls.containsAll(listOf("PATCH /user -> 200", "PATCH /user/plan/personalisation -> 204", "POST /user/plan -> 200")))
            // The screen closed after its success message; the plan settings now hold the next level.
            assertTrue(screenTexts().toString(), "Next level" !in screenTexts() && "Success" in screenTexts())
            val settings = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "user/plan/personalisation").header("auth-token", token).build())
                .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
            assertEquals("intermediate", settings["level"].asString)
        } finally {
            server.stop()
        }
    }
}
