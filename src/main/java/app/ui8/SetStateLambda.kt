/*
 * Sets the held state to the chosen ValueKind.
 */
package app.ui8

import androidx.compose.runtime.MutableState

class SetStateLambda(val state: MutableState<ValueKind>) : (ValueKind) -> Unit {

    override fun invoke(kind: ValueKind) {
        state.value = kind
    }
}
