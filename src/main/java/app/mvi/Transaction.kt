package app.mvi

/** A transaction of any [StateViewModel]. */
typealias Transaction = StateViewModel<*, *, *>.Transaction
