/*
 * Provides a typed setter callback for one MutableState, casting each incoming value to the type
 * its kind expects before storing it. The kind is fixed at construction, so one instance writes
 * the same type into the same state every time.
 */
package app.feedback2

import androidx.compose.runtime.MutableState
import onboarding4.WaterIntake

/** Writes the received value into the captured state; [kind] selects the expected value type. */
class StateSetterLambda(
    val kind: Int,
    val stateDelegate: MutableState<Any?>,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Kinds 0, 1, 3, 5, 7, 10 and 13 expect String; 2, 4, 6, 8, 9, 11 and 12 expect Boolean;
        // 14 expects WaterIntake; any other kind, such as 15, expects Int.
        when (kind) {
            0 -> {
                // A null or a value of another type makes the cast throw before the assignment, so
                // the state keeps its previous value.
                stateDelegate.value = value as String
            }
            1 -> {
                stateDelegate.value = value as String
            }
            2 -> {
                stateDelegate.value = value as Boolean
            }
            3 -> {
                stateDelegate.value = value as String
            }
            4 -> {
                stateDelegate.value = value as Boolean
            }
            5 -> {
                stateDelegate.value = value as String
            }
            6 -> {
                stateDelegate.value = value as Boolean
            }
            7 -> {
                stateDelegate.value = value as String
            }
            8 -> {
                stateDelegate.value = value as Boolean
            }
            9 -> {
                stateDelegate.value = value as Boolean
            }
            10 -> {
                stateDelegate.value = value as String
            }
            11 -> {
                stateDelegate.value = value as Boolean
            }
            12 -> {
                stateDelegate.value = value as Boolean
            }
            13 -> {
                stateDelegate.value = value as String
            }
            14 -> {
                // The WaterIntake object passed in is stored without conversion.
                stateDelegate.value = value as WaterIntake
            }
            else -> {
                // An Int such as 3 is stored as given, but the String "3" makes the cast throw.
                stateDelegate.value = value as Int
            }
        }
    }
}
