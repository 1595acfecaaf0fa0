package app.nps.compose

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 35: a home series card opens its preview; Join and Leave series reach the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesPreviewJobTest : AppDriver() {

    @Test
    fun seriesIsJoinedAndLeftFromItsPreview() = onMainScreen { calls ->
        play("wait:3000;scroll:600;wait:1000;tap:Yoga basics;wait:6000;tap:Join series;wait:5000")
        assertTrue(calls.toString(), "POST /user/series -> 204" in calls)
        assertTrue(screenTexts().toString(), "Start workout" in screenTexts())
        play("tap:More;wait:1000;tap:Leave series;wait:5000")
        assertTrue(calls.toString(), "DELETE /user/series/1 -> 204" in calls)
    }
}
