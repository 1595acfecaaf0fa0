/*
 * Closed set of update outcomes, each carrying an integer kind.
 */
package app.remoteconfig3

sealed class Outcome(val kind: Int)
