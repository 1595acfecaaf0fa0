package app.ui6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import units2.MeasurementSystem

/**
 * A height split into whole feet and the inches left over (0..11).
 */
class FeetAndInches(val feet: Int, val inches: Int)

/**
 * Splits [height] (inches for imperial, centimetres for metric) into feet and inches; e.g. 165 cm
 * is about 64.96 inches, truncated to 64: 5 ft and 4 in.
 */
@Composable
fun rememberFeetAndInches(height: Double, units: MeasurementSystem): FeetAndInches = remember(height, units) {
    val totalInches = when (units) {
        MeasurementSystem.IMPERIAL -> height
        MeasurementSystem.METRIC -> height * 0.393701f
    }.toInt()
    FeetAndInches(totalInches / 12, totalInches % 12)
}
