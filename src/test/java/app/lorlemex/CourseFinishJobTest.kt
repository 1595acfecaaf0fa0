package app.lorlemex

import app.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 37, the course's finish: the first lesson tapped in the preview plays the course's lessons one
 * after another; each is completed on the server, and after the last the course finish screen shows
 * the course; rated and finished, it goes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourseFinishJobTest : AppDriver() {

    @Test
    fun lessonsPlayedToTheEndFinishTheCourse() = onMainScreen { calls ->
        openLink("deep_link_value=courses_preview&deep_link_sub1=1")
        tap("Belly breath")
        var waited = 0
        while ("Course completed" !in screenTexts() && waited < 15000) {
            idle(500)
            waited += 500
        }
        idle(1000)
        assertEquals(calls.toString(), 3, calls.count { it == "POST /lessons/complete -> 204" })
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Course completed", "Breathing for calm", "Finish")))
        tap("☆4")
        idle(500)
        assertTrue(screenTexts().toString(), "★4" in screenTexts())
        tap("Finish")
        idle(3000)
        assertFalse(screenTexts().toString(), "Course completed" in screenTexts())
    }
}
