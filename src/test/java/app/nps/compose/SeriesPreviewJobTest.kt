package app.nps.compose

import app.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 35: a home series card opens its preview; Join and Leave series reach the server;
 * the join adds the series id at the analytics backends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesPreviewJobTest : AppDriver() {

    @Test
    fun seriesIsJoinedAndLeftFromItsPreview() = onMainScreen { calls ->
        play("wait:3000;scroll:600;wait:1000;tap:Yoga basics;wait:6000;tap:Join series;wait:5000")
        assertTrue(calls.toString(), "POST /user/series -> 204" in calls)
        // The join also appends the series id to the user's series at the analytics backends.
        val identifies = com.amplitude.api.Amplitude.instances.values.flatMap { it.identifies }.map { it.toString() }
        assertTrue(identifies.toString(), identifies.any { "user_series_ids" in it })
        assertTrue(screenTexts().toString(), "Start workout" in screenTexts())
        play("tap:More;wait:1000;tap:Leave series;wait:5000")
        assertTrue(calls.toString(), "DELETE /user/series/1 -> 204" in calls)
    }
}
