package app.quizstart

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 2, target quiz_start: the link loads the quiz and the main screen opens its start screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class QuizLinkJobTest : AppDriver() {

    @Test
    fun quizLinkOpensTheQuizStartScreen() = onMainScreen { calls ->
        openLink("deep_link_value=quiz_start")
        assertTrue(calls.toString(), "GET /quizzes -> 200" in calls)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Yoga basics quiz", "Start quiz")))
    }
}
