/*
 * Holds one mutable count, which starts at zero by default.
 */
package app.util.counter

data class DeltaCounter(var count: Int = 0) {
}
