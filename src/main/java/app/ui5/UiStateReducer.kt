/*
 * Fixed reducers for OblaNiaState: kind 0 shows reactions, kind 1 hides them, and any other kind
 * sets playButton true and stopButton to zero. The companion keeps one shared instance per kind.
 */
package app.ui5

import app.workout.player.OblaNiaState
import java.time.Duration

class UiStateReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(b: Any?): Any? = when (kind) {
        0 -> (b as OblaNiaState).copy(reactionsVisible = true)
        1 -> (b as OblaNiaState).copy(reactionsVisible = false)
        else -> (b as OblaNiaState).copy(playButton = true, stopButton = Duration.ZERO)
    }

    companion object {
        val RESET = UiStateReducer(0)
        val START = UiStateReducer(1)
        val STOP = UiStateReducer(2)
    }
}
