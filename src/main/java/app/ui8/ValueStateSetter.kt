/*
 * Writes each chosen ValueKind into the shared state, which recomposes anything reading it.
 */
package app.ui8

import androidx.compose.runtime.MutableState

class ValueStateSetter(
    private val valueState: MutableState<ValueKind>
) : (ValueKind) -> Unit {
    override fun invoke(it: ValueKind) {
        valueState.value = it
    }
}
