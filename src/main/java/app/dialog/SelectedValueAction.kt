/*
 * Sends the wheel picker's current isScrollingState value to selectedListener only when it is
 * non-null. Kind 0 passes the value as is, and any other kind reads it as Int first.
 */
package app.dialog

import app.slider.WheelPickerState

class SelectedValueAction(
    private val state: WheelPickerState<*>,
    private val selectedListener: (Any) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind != 0) {
            val int = state.isScrollingState.value as Int?
            if (int != null) {
                selectedListener(int.toInt())
            }
        } else {
            val any = state.isScrollingState.value
            if (any != null) {
                selectedListener(any)
            }
        }
    }
}
