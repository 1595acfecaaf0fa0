/*
 * Turns the selections of a whole-part picker and a decimal-part picker into one weight and stores
 * it in the shared WeightPickerState. It then calls the callback held in a MutableState, so the
 * latest callback is read on every call. Nothing happens when either selection is null or both
 * still equal the initial values.
 */
package app.onboarding14

import androidx.compose.runtime.MutableState
import app.slider.WheelPickerState

class WeightSyncAction(
    private val primaryState: WheelPickerState<Int>,
    private val decimalState: WheelPickerState<Int>,
    private val initialWhole: Int?,
    private val initialDecimal: Int?,
    private val state: WeightPickerState,
    private val onWeightChanged: MutableState<(Double) -> Unit>,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        // Variant 0 reads kilograms; any other variant reads pounds and stores the value as kilograms.
        when (variant) {
            0 -> {
                val whole = primaryState.selectedItem.value as Int? ?: return
                val dec = decimalState.selectedItem.value as Int? ?: return
                // Both parts must match the initial values to skip, so changing either one counts
                // as a change.
                if (whole == initialWhole && dec == initialDecimal) return
                
                // For example, whole 72 and decimal 5 give 72.5.
                val value = dec / 10.0 + whole
                // Writing and notifying only on a new value means repeated calls with the same
                // selection notify once.
                if (state.weightValue != value) {
                    state.weightValue = value
                    onWeightChanged.value(value)
                }
            }
            else -> {
                val lb = (primaryState.selectedItem.value as Int?)?.toDouble() ?: return
                val lbDec = decimalState.selectedItem.value as Int? ?: return
                val double = lbDec / 10.0 + lb
                // Kilograms per pound.
                val kg = double * 0.45359236f
                val initialLb = initialWhole?.toDouble()
                val initialLbDec = initialDecimal
                if (lb != initialLb || lbDec != initialLbDec) {
                    if (state.weightValue != kg) {
                        state.weightValue = kg
                        // The callback gets the pound total, while weightValue holds kilograms.
                        onWeightChanged.value(double)
                    }
                }
            }
        }
    }
}
