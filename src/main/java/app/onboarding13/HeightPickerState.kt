package app.onboarding13

import androidx.compose.runtime.mutableStateOf
import app.slider.WheelPickerState
import units2.MeasurementSystem

/**
 * Holds all wheel picker states for the height slider and the chosen height.
 */
class HeightPickerState(
    val footState: WheelPickerState<Int>,
    val inchState: WheelPickerState<Int>,
    val unitsState: WheelPickerState<MeasurementSystem>,
    val cmState: WheelPickerState<Int>,
) {
    /**
     * This stays null until the user changes a picker. It holds inches while imperial is selected
     * and centimetres while metric is selected.
     */
    val heightState = mutableStateOf<Double?>(null)
}
