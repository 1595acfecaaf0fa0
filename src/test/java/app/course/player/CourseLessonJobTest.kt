package app.course.player

import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 37 and 38: a lesson tapped in the course preview plays in the course player (its media from
 * the server stand-in); played to its end it is completed on the server, and the player goes back to
 * the preview, which marks the lesson finished.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CourseLessonJobTest : AppDriver() {

    @Test
    fun lessonPlaysAndIsCompleted() = onMainScreen { calls ->
        openLink("deep_link_value=courses_preview&deep_link_sub1=1")
        assertTrue(screenTexts().toString(), "ic_lesson_finished" !in screenTexts())
        tap("Alternate nostril")
        idle(500)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Close", "Next")))
        var waited = 0
        while ("POST /lessons/complete -> 204" !in calls && waited < 10000) {
            idle(500)
            waited += 500
        }
        idle(2000)
        assertTrue(calls.toString(), "GET /media/lessons/13.mp4 -> 200" in calls)
        assertEquals(calls.toString(), 1, calls.count { it == "POST /lessons/complete -> 204" })
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Breathing for calm", "Alternate nostril", "ic_lesson_finished")))
        // Close asks first; the exit dialog's load is logged with the lesson's progress (PlayerActionHandler).
        tap("Alternate nostril")
        idle(500)
        tap("Close")
        idle(500)
        val logged = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).events
        assertTrue(logged.map { it.name }.toString(), logged.any { it.name == "course_player_lesson_intr__screen__load" && it.params.containsKey("lesson_progress") })
    }
}
