/*
 * A DebugEvent with no data, and as an object every instance is the same one.
 */
package workout2

data object OnRetry : DebugEvent()
