/*
 * Wraps a MutableState and an untyped result callback as a no-argument action. When invoked, it
 * reads the state in the way that kind selects, casts the callback to the matching parameter type
 * and calls it. SettingsRowContent builds these as remembered save handlers.
 */
package app.account

import androidx.compose.runtime.MutableState
import app.level.Level
import app.player.PlayerUiState
import app.practice.PracticeSettings
import app.state.StateValues
import java.time.LocalDate

/**
 * Hands the value held by [state] to [onResult]; [kind] selects how the value is read.
 */
class DelegateCallback(
    private val onResult: Function1<*, *>,
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {

    /**
     * This two-argument form fixes kind 2, the LocalDate case.
     */
    constructor(state: MutableState<*>, onResult: Function1<*, *>) : this(onResult, state, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (onResult as (String?) -> Unit)(state.value as String?)
            1 -> (onResult as (String?) -> Unit)(state.value as String?)
            2 -> {
                // A null date ends the call without running onResult, whereas kinds 0, 1 and 4
                // pass a null String straight through.
                val value = state.value as LocalDate?
                if (value != null) {
                    (onResult as (LocalDate) -> Unit)(value)
                }
            }
            // The value must be a non-null Number: an Int 3 arrives as 3.0f, and null fails the
            // cast.
            3 -> (onResult as (Float) -> Unit)((state.value as Number).toFloat())
            4 -> (onResult as (String?) -> Unit)(state.value as String?)
            5 -> (onResult as (PracticeSettings.Duration?) -> Unit)(state.value as PracticeSettings.Duration?)
            6 -> (onResult as (Level?) -> Unit)(state.value as Level?)
            7 -> (onResult as (PracticeSettings.Selection?) -> Unit)(state.value as PracticeSettings.Selection?)
            8 -> (onResult as (Any?) -> Unit)(StateValues.booleanValue(state))
            9 -> (onResult as (Any?) -> Unit)((state.value as PlayerUiState).progress)
            else -> {
                // Any kind outside 0 to 9 treats the state as a Boolean, flips it and passes the
                // new value, so a stored true reaches onResult as false.
                val consent = state as MutableState<Boolean>
                consent.value = !consent.value
                (onResult as (Boolean) -> Unit)(consent.value)
            }
        }
    }
}
