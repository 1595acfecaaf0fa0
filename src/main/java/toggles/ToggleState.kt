package toggles

import androidx.compose.runtime.State

object ToggleState {
    /** The flag that a toggle's state holds; throws if it holds something other than a Boolean. */
    fun isEnabled(state: State<*>): Boolean = state.value as Boolean
}
