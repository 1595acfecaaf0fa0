package app.ui5

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.AppDriver
import com.google.firebase.analytics.FirebaseAnalytics
import com.bralerio.workout_player.data.db.OblaNiaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs 23 and 24: the plan card's Start opens the day's preview, then the player; past its tutorial the workout runs (its media cached), pauses, resumes and moves on to the next exercise by itself. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class PlayerJobTest : AppDriver() {

    @Test
    fun planWorkoutPlaysPastTheTutorial() = onMainScreen { calls ->
        play("wait:3000;tap:Start;wait:5000")
        assertTrue(calls.toString(), "GET /user/plan/workout -> 200" in calls)
        // The video box shows the controls and the tutorial, closed by its close chip; then the get-ready Start.
        play(throughTutorial + ";wait:700;tap:Start;wait:10000")
        // The player's events carry the workout's focus (day 1's Morning flow: flexibility) under "focus".
        val playerEvents = FirebaseAnalytics.getInstance(null).events.filter { it.params?.containsKey("start_point") == true }
        assertTrue(playerEvents.map { it.name + it.params }.toString(), playerEvents.isNotEmpty() && playerEvents.all { it.params.get("focus") == "flexibility" })
        // Past its intro the exercise shows no intro countdown (none below zero).
        assertTrue(screenTexts().toString(), screenTexts().none { it.matches(Regex("-\\d+")) })
        // The controls hide while the exercise plays; a tap on the session timer brings them back.
        play("tap:" + screenTexts().first { it.matches(Regex("\\d\\d:\\d\\d")) } + ";wait:300")
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Pause", "Mountain pose")) && "00:00" !in screenTexts())
        // Paused, the session timer stands still.
        play("tap:Pause;wait:500")
        val paused = screenTexts().filter { it.matches(Regex("\\d\\d:\\d\\d")) }
        play("wait:3000")
        assertTrue(paused.toString(), paused.isNotEmpty() && screenTexts().containsAll(paused))
        // Resumed (the play button), the session timer runs on from where it stood.
        play("tap:Play;wait:5000")
        val running = screenTexts().filter { it.matches(Regex("\\d\\d:\\d\\d")) }
        assertTrue(running.toString(), running.isNotEmpty() && running.first() > paused.first())
        // Past its intro, the current exercise's bar in the progress row fills with its position.
        val bar = composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "0" && it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        assertTrue(bar.config.toString(), bar.config[SemanticsProperties.ProgressBarRangeInfo].current > 0f)
        // The exercise's video came from the stand-in's media path and stays in the app's media cache table.
        assertTrue(calls.toString(), "GET /media/exercises/1.mp4 -> 200" in calls)
        val cache = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), OblaNiaDatabase::class.java, "workout_player_db").build()
        val url = System.getProperty("app.server.url") + "media/exercises/1.mp4?seconds=35"
        assertNotNull(url, runBlocking { cache.mediaCacheDao().getByUrl(url) })
        // Mountain pose (5 s intro, 30 s activity) played to its end, the player moves on to the next exercise by itself.
        play("wait:30000")
        screenTexts().firstOrNull { it.matches(Regex("\\d\\d:\\d\\d")) }?.let { play("tap:$it;wait:300") }
        assertTrue(calls.toString(), "GET /media/exercises/2.mp4 -> 200" in calls)
        assertTrue(screenTexts().toString(), "Mountain pose" !in screenTexts())
    }
}
