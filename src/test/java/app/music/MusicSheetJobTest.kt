package app.music

import app.AppDriver
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 25: in the player, the music button opens the music sheet with the tracks; its always-on switch is kept for the next time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class MusicSheetJobTest : AppDriver() {

    /** The player's top row: the music button is the first icon button right of the timer (the close button the second). */
    private fun tapMusicButton() {
        val timer = composeNodes().first { n -> texts(n).any { it.matches(Regex("\\d\\d:\\d\\d")) } }.boundsInWindow
        val buttons = composeNodes()
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .map { it.boundsInWindow }
            .filter { it.left > timer.right && it.center.y > timer.top - 20 && it.center.y < timer.bottom + 20 }
            .sortedBy { it.left }
        println("[test] timer $timer buttons $buttons")
        touch(buttons.first().center.x, buttons.first().center.y)
    }

    /** The sheet's first switch: background music on or off. */
    private fun musicSwitch(): ToggleableState? =
        composeNodes().firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    @Test
    fun musicSheetKeepsTheAlwaysOnSwitch() = onMainScreen { calls ->
        // Past the player's tutorial, in the get-ready state, the top row shows the music button.
        play(toPlayer + ";wait:700")
        tapMusicButton()
        idle(3000)
        val tracks = listOf("Calm waves", "Forest morning", "Soft piano")
        println("[test] texts ${screenTexts()} switch ${musicSwitch()}")
        assertTrue(calls.toString(), "GET /music -> 200" in calls)
        assertTrue(screenTexts().toString(), screenTexts().containsAll(listOf("Music and voice", "Background music", "Always play music")))
        assertTrue(screenTexts().toString(), screenTexts().any { it in tracks })
        assertEquals(ToggleableState.Off, musicSwitch())
        // Always play music, then back: the sheet closes and hands its settings to the player.
        play("tap:Always play music;wait:1500;back;wait:2000")
        println("[test] closed ${screenTexts()}")
        assertTrue(screenTexts().toString(), "Music and voice" !in screenTexts() && "Start" in screenTexts())
        // Opened again, the stored always-on choice turns the background music on.
        tapMusicButton()
        idle(3000)
        println("[test] reopened ${screenTexts()} switch ${musicSwitch()}")
        assertEquals(ToggleableState.On, musicSwitch())
    }
}
