package app.collection

import app.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 34: the home tab's "See all" opens the series collection, whose All tab lists the series; a series joined from its preview
 * is listed on the collection's In progress tab, which the collection_inprogress link opens; the
 * listed card opens the series' preview again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesCollectionJobTest : AppDriver() {

    @Test
    fun joinedSeriesIsListedInProgress() = onMainScreen { calls ->
        // The home tab's series section's "See all" opens the collection.
        play("wait:3000;scroll:600;wait:1000;tap:See all;wait:3000")
        assertTrue(screenTexts().toString(), "All" in screenTexts() && "In progress" in screenTexts())
        // The All tab lists the series once the startup sync has stored the user's features.
        assertTrue(screenTexts().toString(), "Yoga basics" in screenTexts())
        play("back;wait:2000;tap:Yoga basics;wait:6000;tap:Join series;wait:5000")
        assertTrue(calls.toString(), "POST /user/series -> 204" in calls)
        openLink("deep_link_value=collection_inprogress")
        idle(4000)
        val texts = screenTexts()
        assertTrue(texts.toString(), "In progress" in texts)
        // The joined card: its name, its workouts' minutes and its progress (workout 1 of the series' 3).
        assertTrue(texts.toString(), "Yoga basics" in texts && "5-12 min" in texts)
        assertTrue(texts.toString(), "Continue: workout 1 of 3" in texts)
        assertTrue(calls.toString(), calls.count { it == "GET /series/config -> 200" } >= 2)
        play("tap:Yoga basics;wait:6000")
        assertTrue(screenTexts().toString(), "Start workout" in screenTexts())
        assertFalse(screenTexts().toString(), "In progress" in screenTexts())
    }
}
