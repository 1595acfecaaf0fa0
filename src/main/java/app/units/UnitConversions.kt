package app.units

import core.UnitConverter
import units2.MeasurementSystem

/** This weight converted [from] one system [to] another (core.UnitConverter); [isSafe] rounds it. */
fun Double.convertWeight(from: MeasurementSystem?, to: MeasurementSystem?, isSafe: Boolean): Double? =
    UnitConverter.convertWeight(this, from, to, isSafe)

/** This length converted [from] one system [to] another (core.UnitConverter); [isSafe] rounds it. */
fun Double.convertLength(from: MeasurementSystem?, to: MeasurementSystem?, isSafe: Boolean): Double? =
    UnitConverter.convertLength(this, from, to, isSafe)
