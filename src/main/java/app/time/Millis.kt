/*
 * Holds a duration in milliseconds. It converts to seconds and compares against numbers, read as
 * milliseconds, or against any Progress by its millisecond value.
 */
package app.time

import java.io.Serializable
import kotlin.math.floor

data class Millis(val value: Long) : Progress, Comparable<Any>, Serializable {
    override fun toMillis(): Long {
        return this.value
    }

    override fun toSeconds(): Long {
        // Floors through integer floor division. For example, 1999 ms gives 1 and -1 ms gives -1.
        return Math.floorDiv(this.value, 1000L)
    }

    override fun compareTo(other: Any): Int {
        return compareWith(other, value)
    }

    companion object {
        /**
         * Any other type of argument makes this value compare as smaller, giving -1.
         */
        fun compareWith(other: Any, l: Long): Int {
            return when (other) {
                is Number -> l.compareTo(other.toLong())
                is Progress -> l.compareTo(other.toMillis())
                else -> -1
            }
        }
    }
}
