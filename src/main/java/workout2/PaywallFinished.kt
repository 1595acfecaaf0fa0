/*
 * A DebugEvent with no data, shared as a single object instance.
 */
package workout2

data object PaywallFinished : DebugEvent()
