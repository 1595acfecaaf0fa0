/*
 * Converts lengths and weights between measurement systems. attach does nothing, so only the
 * companion functions do work. With isSafe set, results pass through CommonUtils.roundTo with 1 or
 * 0 as its first argument, depending on target and quantity.
 */
package core

import app.debugmenu.BaseDebugActivity
import app.util2.CommonUtils
import androidx.lifecycle.Lifecycle
import units2.MeasurementSystem

class UnitConverter : ActivityComponent {

    override fun attach(activity: BaseDebugActivity, lifecycle: Lifecycle) {
    }

    companion object {

        fun convertLength(value: Double?, from: MeasurementSystem?, to: MeasurementSystem?, isSafe: Boolean): Double? {
            // The value comes back unconverted when the systems match or any input is null, and a
            // null value stays null. With isSafe, rounding happens only for an IMPERIAL or METRIC
            // target.
            return if (from == to || value == null || from == null || to == null) {
                if (isSafe && to == MeasurementSystem.IMPERIAL) {
                    value?.let { CommonUtils.roundTo(1, it) }
                } else if (isSafe && to == MeasurementSystem.METRIC) {
                    value?.let { CommonUtils.roundTo(0, it) }
                } else {
                    value
                }
            } else {
                if (from == MeasurementSystem.METRIC && to == MeasurementSystem.IMPERIAL) {
                    // Metric to imperial multiplies by 0.393701, e.g. 180.0 gives about 70.87.
                    val converted = value * 0.393701f
                    if (isSafe) CommonUtils.roundTo(1, converted) else converted
                } else {
                    // Every other pair of differing systems divides by the same factor, e.g. 70.87
                    // gives about 180.0.
                    val converted = value / 0.393701f
                    if (isSafe) CommonUtils.roundTo(0, converted) else converted
                }
            }
        }

        fun convertWeight(weight: Double?, from: MeasurementSystem?, to: MeasurementSystem?, isSafe: Boolean): Double? {
            return if (from == to || weight == null || from == null || to == null) {
                // Unconverted weights are rounded with 1 whenever isSafe is set, whatever the
                // target.
                if (isSafe) weight?.let { CommonUtils.roundTo(1, it) } else weight
            } else {
                if (from == MeasurementSystem.METRIC && to == MeasurementSystem.IMPERIAL) {
                    // Metric to imperial divides by 0.45359236, e.g. 10.0 gives about 22.05.
                    val converted = weight / 0.45359236f
                    if (isSafe) CommonUtils.roundTo(1, converted) else converted
                } else {
                    // Every other pair of differing systems multiplies by the factor, e.g. 22.0
                    // gives about 9.98.
                    val converted = weight * 0.45359236f
                    if (isSafe) CommonUtils.roundTo(1, converted) else converted
                }
            }
        }

    }

}
