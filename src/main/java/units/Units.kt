package units

/** The name some callers give units2.MeasurementSystem. */
typealias Units = units2.MeasurementSystem
