package app.deeplink2

import app.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 2: a signed-in user's series links: series_preview opens the series' preview, series_player_loading
 * (once joined) its next workout in the player, collection_all and collection_inprogress the series collection's tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class SeriesLinksJobTest : AppDriver() {

    @Test
    fun seriesLinksOpenTheirScreens() = onMainScreen { calls ->
        clearTask = true
        openLink("deep_link_value=series_preview&deep_link_sub1=1")
        assertTrue(screenTexts().toString(), "Yoga basics" in screenTexts() && "Join series" in screenTexts())
        play("tap:Join series;wait:5000")
        assertTrue(calls.toString(), "POST /user/series -> 204" in calls)
        // The player opens on the series' first workout, its tutorial's timer first.
        openLink("deep_link_value=series_player_loading&deep_link_sub1=1")
        idle(4000)
        assertTrue(screenTexts().toString(), "00:00" in screenTexts())
        openLink("deep_link_value=collection_all")
        assertTrue(screenTexts().toString(), "Yoga basics" in screenTexts() && "Strong core" in screenTexts())
        openLink("deep_link_value=collection_inprogress")
        assertTrue(screenTexts().toString(), "Continue: workout 1 of 3" in screenTexts())
        assertFalse(screenTexts().toString(), "Strong core" in screenTexts())
    }
}
