/*
 * Packages a PlayerControls.render call and all its arguments into a (Composer, Int) lambda that
 * the runtime can replay. invoke ignores its own changed argument and instead forwards the stored
 * flags, with the lowest bit forced on, through updateChangedFlags.
 */
package app.playback.ui

import app.guides3.CallbackDispatcher
import app.runtime.ComposeRuntime
import app.runtime.Composer
import app.ui.modifier.Modifier
import app.ui6.PlayerControls

class PlayerControlsComposable(
    private val playing: Boolean,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val showButton: Boolean,
    private val onNewEvent: CallbackDispatcher,
    private val modifier: Modifier,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        PlayerControls.render(
            playing,
            enabled,
            selected,
            showButton,
            onNewEvent,
            modifier,
            composer,
            ComposeRuntime.updateChangedFlags(flags or 1)
        )
    }
}
