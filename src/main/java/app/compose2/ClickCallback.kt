/*
 * Adapts a one-argument callback into a no-argument function. Kind 0 and any unrecognized kind
 * pass the inverse of checked. Kind 1 sends a pause player action when checked is true and a
 * resume action otherwise.
 */
package app.compose2

import app.workout.player.PlayerAction
import app.workout.player.PlayerEvent2

/**
 * Runs a callback when invoked, according to [kind].
 */
class ClickCallback(
    private val callback: (Any) -> Unit,
    private val checked: Boolean,
    private val kind: Int
) : () -> Unit {
    /**
     * Fixes kind to 1, the pause or resume mode.
     */
    constructor(checked: Boolean, callback: (Any) -> Unit) : this(callback, checked, 1)

    override fun invoke() {
        when (kind) {
            0 -> callback(!checked)
            1 -> {
                if (checked) callback(PlayerEvent2.OnPlayerAction(PlayerAction.Pause))
                else callback(PlayerEvent2.OnPlayerAction(PlayerAction.Resume))
            }
            else -> {
                callback(!checked)
            }
        }
    }
}
