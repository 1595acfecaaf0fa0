package app.welbevio

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 37: a courses_preview link opens the course's preview with its lessons, loaded from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class CoursePreviewJobTest : AppDriver() {

    @Test
    fun linkOpensTheCoursePreviewWithItsLessons() = onMainScreen { calls ->
        openLink("deep_link_value=courses_preview&deep_link_sub1=1")
        assertTrue(calls.toString(), "GET /courses/details -> 200" in calls)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Breathing for calm", "Belly breath", "Box breathing")))
    }
}
