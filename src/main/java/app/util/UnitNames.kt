package app.util

import units2.MeasurementSystem

/**
 * The weight unit's name of this system (the profile's units line pairs the same strings: kg for
 * metric, lbs for imperial).
 */
fun MeasurementSystem.unitNameRes(): Int = when (this) {
    MeasurementSystem.IMPERIAL -> 2131887796
    MeasurementSystem.METRIC -> 2131887799
}
