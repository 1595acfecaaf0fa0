package app.quiz

import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 40: the home tab's quiz card, its start screen, the quit dialog (Continue stays, Quit saves the answer
 * so far and returns home), the quiz resumed, the answered questions sent on Finish, and the final screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class QuizJobTest : AppDriver() {

    @Test
    fun answeredQuizIsSentOnFinishAndTheFinalScreenShows() {
        // The quiz card shows only with the remote flag quizzes = "A".
        System.setProperty("firebase.remoteconfig.values", """{"feature_flags":{"quizzes":"A"}}""")
        onMainScreen { calls ->
            play("wait:3000;tap:Yoga basics quiz;wait:3000;tap:Start quiz;wait:3000;tap:A resting pose;wait:2000")
            assertTrue(screenTexts().toString(), "Correct!" in screenTexts())
            // Close asks in the quit dialog; Continue goes back to the question.
            play("tap:Close;wait:2000")
            assertTrue(screenTexts().toString(), "Quit the quiz?" in screenTexts())
            play("tap:Continue;wait:2000")
            assertFalse(screenTexts().toString(), "Quit the quiz?" in screenTexts())
            assertTrue(screenTexts().toString(), "Correct!" in screenTexts())
            // Quit saves the changed progress and goes back to the quizzes (home).
            play("tap:Close;wait:2000;tap:Quit;wait:4000")
            assertEquals(calls.toString(), 1, calls.count { it == "POST /quizzes/list -> 204" })
            assertTrue(screenTexts().toString(), "Yoga basics quiz" in screenTexts() && "Correct!" !in screenTexts())
            // The quiz opens again on the answered question.
            play("tap:Yoga basics quiz;wait:3000;tap:Start quiz;wait:3000")
            assertTrue(screenTexts().toString(), "Correct!" in screenTexts())
            play("tap:Next;wait:2000;tap:Cat-cow;wait:2000;tap:Next;wait:2000;tap:Three times a week;wait:2000;tap:Finish;wait:4000")
            assertEquals(calls.toString(), 2, calls.count { it == "POST /quizzes/list -> 204" })
            assertTrue(screenTexts().toString(), "Now try today's workout." in screenTexts())
        }
    }
}
