package app.quiz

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
 * Job 40: a quiz saved on a question it no longer has opens at its first question (its own class: after
 * an auth-link sign-in, a second one in the same test JVM finds the main screen empty).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class QuizMissingQuestionJobTest : AppDriver() {

    @Test
    fun quizSavedOnAMissingQuestionOpensAtItsFirst() = withRemoteConfig("""{"feature_flags":{"quizzes":"A"}}""") {
        pacedFrames = true
        val server = startServer()
        try {
            fun post(path: String, body: String, token: String) = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
                .header("auth-token", token).post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }
            // The server holds progress on question 99, which the quiz does not have; the user signs in after.
            val account = JsonParser.parseString(post("full-funnel/sign-up", "{}", "")).asJsonObject
            post("quizzes/list", """{"id":1,"current_question_id":99,"questions":[]}""", account["access"].asString)
            openLink("deep_link_value=auth&deep_link_sub2=" + account["deeplink_hash"].asString)
            play("wait:3000;tap:Yoga basics quiz;wait:3000")
            assertTrue(screenTexts().toString(), "What is savasana?" in screenTexts() && "A resting pose" in screenTexts())
        } finally {
            server.stop()
        }
    }
}
