/*
 * Runs one of two actions, fixed by which constructor built the object. Kind 0 turns the foot and
 * inch wheel choices into centimetres, stores them and reports the height. Kind 1 moves the weight
 * wheels to match a WeightPickerState value in the chosen measurement system. The fields are typed
 * loosely and cast in invoke, so they must come from the matching constructor.
 */
package app.onboarding13

import app.onboarding14.WeightPickerState
import app.slider.WheelPickerState
import app.units.Height
import app.util2.CommonUtils
import kotlin.math.floor
import units2.MeasurementSystem

class UnitConversionAction: Function0<Unit> {
    val kind: Int
    constructor(
        primaryState: WheelPickerState,
        secondaryState: WheelPickerState,
        stateValue: Int?,
        secondValue: Int?,
        thirdState: HeightPickerState,
        fourthState: (Height) -> Unit
    ) {
        // stateValue and secondValue are compared with the current wheel values in invoke.
        kind = 0
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.stateValue = stateValue
        this.secondValue = secondValue
        this.thirdState = thirdState
        this.fourthState = fourthState
    }

    constructor(
        stateValue: WeightPickerState,
        primaryState: WheelPickerState,
        secondaryState: WheelPickerState,
        secondValue: WheelPickerState,
        thirdState: WheelPickerState,
        fourthState: WheelPickerState
    ) {
        // primaryState holds the system; secondaryState and secondValue are the pound wheels;
        // thirdState and fourthState are the kilogram wheels.
        kind = 1
        this.stateValue = stateValue
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.secondValue = secondValue
        this.thirdState = thirdState
        this.fourthState = fourthState
    }

    val primaryState: WheelPickerState
    val secondaryState: WheelPickerState
    val stateValue: Any?
    val secondValue: Any?
    val thirdState: Any?
    val fourthState: Any?

    override operator fun invoke() {
        when(kind) {
            0 -> {
                val foot = primaryState.isScrollingState.value as Int?
                val inch = secondaryState.isScrollingState.value as Int?
                val state = thirdState as HeightPickerState
                val onHeightChanged = fourthState as (Height) -> Unit
                // Stops if either wheel has no value, or if both match the stored pair.
                if (foot == null || inch == null) return
                if (foot == stateValue && inch == secondValue) return
                // For example, 5 ft 10 in gives 70 inches, or about 177.8 cm.
                val totalInches = (foot * 12 + inch).toDouble()
                // 0.393701 inches per centimetre
                val cm = totalInches / 0.393701.toFloat()
                // Reports only a changed value; Height gets inches, not centimetres.
                if (state.heightCm.value != cm) {
                    state.heightCm.value = cm
                    onHeightChanged(Height(totalInches))
                }}
            else -> {
                val weight = (stateValue as WeightPickerState).weightValue.value ?: return
                val convertedWeight = weight.toDouble()
                when (primaryState.isScrollingState.value as MeasurementSystem?) {
                    MeasurementSystem.METRIC -> {
                        // floor keeps the whole kilograms; the decimal wheel gets
                        // CommonUtils.firstDecimalDigit.
                        val actualKg = floor(convertedWeight).toInt()
                        (thirdState as WheelPickerState).selectItem(actualKg)
                        val nextKgDecimal = CommonUtils.firstDecimalDigit(convertedWeight)
                        (fourthState as WheelPickerState).selectItem(nextKgDecimal)
                    }
                    MeasurementSystem.IMPERIAL -> {
                        // 0.45359236 kg per pound
                        val nextLb = convertedWeight / 0.45359236f
                        // toInt cuts off the fraction: 100 kg is about 220.46 lb, so the wheel
                        // shows 220.
                        val pounds = nextLb.toInt()
                        secondaryState.selectItem(pounds)
                        val nextLbDecimal = CommonUtils.firstDecimalDigit(nextLb)
                        (secondValue as WheelPickerState).selectItem(nextLbDecimal)
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
