package app.mvi

/** Marker for the events a [StateViewModel] handles. */
interface Event
