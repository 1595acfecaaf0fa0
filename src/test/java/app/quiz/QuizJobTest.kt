package app.quiz

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 40: the home tab's quiz card, its start screen, the answered questions sent on Finish, and the final screen. */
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
            play("tap:Next;wait:2000;tap:Cat-cow;wait:2000;tap:Next;wait:2000;tap:Three times a week;wait:2000;tap:Finish;wait:4000")
            assertTrue(calls.toString(), "POST /quizzes/list -> 204" in calls)
            assertTrue(screenTexts().toString(), "Now try today's workout." in screenTexts())
        }
    }
}
