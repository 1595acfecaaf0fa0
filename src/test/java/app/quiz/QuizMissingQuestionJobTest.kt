package app.quiz

import app.AppDriver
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
            // The server holds progress on question 99, which the quiz does not have; the user signs in after.
            signInByAuthLink(server) { account ->
                OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "quizzes/list").header("auth-token", account["access"].asString)
                    .post("""{"id":1,"current_question_id":99,"questions":[]}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
            }
            play("wait:3000;tap:Yoga basics quiz;wait:3000")
            assertTrue(screenTexts().toString(), "What is savasana?" in screenTexts() && "A resting pose" in screenTexts())
        } finally {
            server.stop()
        }
    }
}
