/*
 * Callback that copies the wheel picker's selected centimetre value into the height picker state
 * and reports the new Height. A null selection does nothing. If previousCm is 170 and the wheel
 * stops on 172, heightCm becomes 172.0. If the state holds 170.0, it is set to 172.0 and
 * onHeightChanged gets Height(172.0).
 */
package app.onboarding.flow

import app.slider.WheelPickerState
import app.units.Height

internal class HeightChangedAction(
    private val cmState: WheelPickerState<Int>,
    private val previousCm: Int?,
    private val state: HeightPickerState,
    private val onHeightChanged: (Height) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val value = cmState.selectedItem.value
        if (value != null) {
            val heightCm = value.toDouble()
            val previous = previousCm?.toDouble()
            // If previousCm is null, the selection always counts as changed; if the selection
            // equals previousCm, nothing more runs.
            if (previous == null || heightCm != previous) {
                val height = state.heightCm
                // Notify only when the stored height actually changes
                if (height.value != heightCm) {
                    height.value = heightCm
                    onHeightChanged(Height(heightCm))
                }
            }
        }
    }
}
