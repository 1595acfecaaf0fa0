package app.collection

import app.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 34: a series joined from its preview is listed on the collection's In progress tab, which
 * the collection_inprogress link opens; the listed card opens the series' preview again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesCollectionJobTest : AppDriver() {

    @Test
    fun joinedSeriesIsListedInProgress() = onMainScreen { calls ->
        play("wait:3000;scroll:600;wait:1000;tap:Yoga basics;wait:6000;tap:Join series;wait:5000")
        assertTrue(calls.toString(), "POST /user/series -> 204" in calls)
        openLink("deep_link_value=collection_inprogress")
        idle(4000)
        val texts = screenTexts()
        assertTrue(texts.toString(), "In progress" in texts)
        // The joined card: its name and its progress (workout 1 of the series' 3).
        assertTrue(texts.toString(), "Yoga basics" in texts)
        assertTrue(texts.toString(), texts.any { it.contains("1") && it.contains("3") })
        assertTrue(calls.toString(), calls.count { it == "GET /series/config -> 200" } >= 2)
        play("tap:Yoga basics;wait:6000")
        assertTrue(screenTexts().toString(), "Start workout" in screenTexts())
        assertFalse(screenTexts().toString(), "In progress" in screenTexts())
    }
}
