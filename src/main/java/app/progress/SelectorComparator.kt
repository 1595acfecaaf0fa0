/*
 * Compares two values by casting source according to kind and turning the result into an Int. A
 * source whose type does not match kind makes compare throw.
 */
package app.progress

import app.function.SwitchFunction2
import kotlin.Comparator

/**
 * A [Comparator] that compares with one of several strategies held in [source],
 * chosen by [kind].
 */
internal class SelectorComparator(private val source: Any, private val kind: Int) :
    Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        // Kinds 0 and 1 call a two-argument function on source and expect a Number, truncated to
        // Int.
        0 -> {
            val switchFunction2 = source as SwitchFunction2
            (switchFunction2(a, b) as Number).toInt()
        }

        1 -> {
            val f2 = source as K0.F_2
            (f2.invoke(a, b) as Number).toInt()
        }

        2 -> {
            val compareDescending = source as N2.y_2
            // The arguments are swapped, so larger values sort first.
            compareDescending.e(b) - compareDescending.e(a)
        }

        else -> {
            // Selectors are tried in order, and the first non-zero result decides. An empty array
            // makes every pair equal.
            val selectors = source as Array<(Any?) -> Comparable<*>?>
            var result = 0
            for (it in selectors) {
                result = compareValues(it(a), it(b))
                if (result != 0) break
            }
            result
        }
    }
}
