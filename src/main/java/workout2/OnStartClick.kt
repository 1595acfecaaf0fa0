/*
 * A DebugEvent with no data; being an object, each use is one shared instance.
 */
package workout2

data object OnStartClick : DebugEvent()
