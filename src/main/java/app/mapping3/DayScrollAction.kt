/*
 * Holds Stepper's arguments and a flags value as fields, so each invoke repeats the same Stepper
 * call with whatever composer it is handed.
 */
package app.mapping3

import Y.o_2
import Y.w_2
import k0.p_2

// Recomposition callback that calls Stepper again with the captured arguments.
class DayScrollAction(
    val startIndex: Int,
    val endIndex: Int,
    val count: Int,
    val scrollToDay: (Int) -> Unit,
    val modifier: p_2,
    val enabled: Boolean,
    val expanded: Boolean,
    val changed: Int
) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, state: Int) {
        // The lowest bit of changed is set before the value goes through w_2.N, and the state
        // argument is never read.
        val it = w_2.N(changed or 1)
        Stepper(
            startIndex,
            endIndex,
            count,
            scrollToDay,
            modifier,
            enabled,
            expanded,
            composer, it
        )
    }
}
