/*
 * Groups the wheel pickers for the pound and kilogram whole and decimal parts and for the unit
 * choice. It also holds weightValue, an observable Double that stays null until a sync action
 * writes it.
 */
package app.onboarding14

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.slider.WheelPickerState
import units2.MeasurementSystem

class WeightPickerState(
    val lbState: WheelPickerState<Int>,
    val lbDecimalState: WheelPickerState<Int>,
    val kgState: WheelPickerState<Int>,
    val kgDecimalState: WheelPickerState<Int>,
    val unitsState: WheelPickerState<MeasurementSystem>
) {
    var weightValue by mutableStateOf<Double?>(null)
}
