/*
 * Holds a picker's whole-number bounds, fraction bounds and start value. The companion invoke
 * passes its arguments positionally, so intervalDecimalNumberOfDigits becomes fractionMaxValue and
 * initialValue becomes currentValue.
 */
package app.dialog

data class DialogData(
    val wholeMinValue: Int = 0,
    val wholeMaxValue: Int = 0,
    val fractionMinValue: Int = 0,
    val fractionMaxValue: Int = 0,
    val currentValue: Float = 0f,
) {
    companion object {
        /**
         * The pickers' form (ProfileDialogs): [minValue]..[maxValue] whole values, [fractionMinValue]..
         * [intervalDecimalNumberOfDigits] tenths, starting at [initialValue].
         */
        operator fun invoke(
            minValue: Int,
            maxValue: Int,
            fractionMinValue: Int = 0,
            intervalDecimalNumberOfDigits: Int = 0,
            initialValue: Float,
        ): DialogData = DialogData(minValue, maxValue, fractionMinValue, intervalDecimalNumberOfDigits, initialValue)
    }
}
