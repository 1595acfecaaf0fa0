package app.ui8

import Y.r0_2

class ValueStateSetter(
    private val valueState: r0_2<ValueKind>
) : (ValueKind) -> Unit {
    /**
     * Replaces the stored kind outright, without comparing it to the current one.
     */
    override fun invoke(it: ValueKind) {
        valueState.value = it
    }
}
