/*
 * Wraps a one-argument boolean function as a Java Predicate; every kind value calls the same
 * function.
 */
package app.push

import java.util.function.Predicate

private class PredicateAdapter(private val kind: Int, private val function: (Any?) -> Boolean) : Predicate<Any?> {
    override fun test(p1: Any?): Boolean {
        val filter = function
        return when (kind) {
            0 -> filter(p1)
            else -> filter(p1)
        }
    }
}
