package app.guides4

import app.AppDriver
import com.android.billingclient.api.StandInStore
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

/**
 * Job 49: Settings' guides row lists the guides the user bought and a tap downloads the guide's PDF and opens
 * it (guide_pdf); job 16: a guide not bought is listed with its store product, and a tap on it buys it (unpaid here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class GuidesListJobTest : AppDriver() {

    private fun call(request: Request.Builder) =
        OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }

    @Test
    fun boughtGuideIsListedAndOpensItsPdf() {
        pacedFrames = true
        val server = startServer()
        try {
            // A web buyer who bought the nutrition guide (the server keeps it among the account's extra purchases).
            val json = "application/json".toMediaType()
            val account = JsonParser.parseString(call(Request.Builder().url(server.baseUrl() + "full-funnel/sign-up")
                .post("{}".toRequestBody(json)))).asJsonObject
            call(Request.Builder().url(server.baseUrl() + "user/extra_purchases").header("auth-token", account["access"].asString)
                .patch("{\"data\":[\"nutrition_guide\"]}".toRequestBody(json)))
            val calls = recordCalls()
            openLink("deep_link_value=auth&deep_link_sub2=" + account["deeplink_hash"].asString)
            assertEquals("MainActivity", activity?.javaClass?.simpleName)

            play("tap:Settings;wait:3000;tap:Guides;wait:3000")
            val listed = screenTexts()
            assertTrue(listed.toString(), "Nutrition guide" in listed)
            // The bundle isn't bought: the list offers it with its store product; a tap opens the store's purchase
            // flow, which ends unpaid here (the billing stand-in), so nothing is sent to the server.
            assertTrue(listed.toString(), "All guides" in listed)
            play("tap:All guides;wait:2000")
            assertEquals(listOf("yogago.lifetime.guides.10.99"), StandInStore.LAUNCHED)
            assertTrue(calls.toString(), calls.none { it.startsWith("PATCH /user/extra_purchases") || it.startsWith("POST /user/extra_purchases") })

            play("tap:Nutrition guide;wait:4000")
            // The viewer replaces the list once the download ends, which takes longer on a busy machine.
            repeat(30) { if ("Nutrition guide" in screenTexts()) idle(1000) }
            assertTrue(calls.toString(), calls.containsAll(listOf("GET /user/extra_purchases -> 200", "GET /media/guides/nutrition_guide.pdf -> 200")))
            val shown = screenTexts()
            assertTrue(shown.toString(), "Share" in shown && "Nutrition guide" !in shown)
        } finally {
            server.stop()
        }
    }
}
