package app.mvi

/** A logger handed to a [StateViewModel]; a [DebugLogger] prints its transactions. */
interface ErrorLogger
