/*
 * Restart lambda that runs one of four composables again with the same captured arguments: an
 * enabled flag, an event callback and a Modifier. Its (Composer, Int) shape is the one Compose
 * uses for recomposition scopes. Kinds 0, 1 and 2 each pick one fixed target. Any other value,
 * including negative numbers, falls through to VideoPlayerControls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.player.controls.VideoPlayerControls
import app.ui6.ConsentCheckbox
import appupdate.showUpdateDialog

// kind selects the composable that is run again with the captured arguments.
class EventComposableWrapper(
    private val kind: Int,
    private val enabled: Boolean,
    private val onEvent: (Any) -> Unit,
    private val state: Modifier,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming updated flags are not used. Instead, the saved changed flags are OR-ed with 1,
     * which sets Compose's force bit so the target recomposes.
     */
    override fun invoke(composer: Composer, updated: Int) {
        when (kind) {
            0 -> ActionButton(enabled, onEvent, state, composer, updateChangedFlags(changed or 1))
            1 -> showUpdateDialog(enabled, onEvent, state, composer, updateChangedFlags(changed or 1))
            2 -> ConsentCheckbox(enabled, onEvent, state, composer, updateChangedFlags(changed or 1))
            else -> VideoPlayerControls(enabled, onEvent, state, composer, updateChangedFlags(changed or 1))
        }
    }
}
