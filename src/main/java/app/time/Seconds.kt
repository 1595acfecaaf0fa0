/*
 * Holds a whole-second duration; milliseconds are the value times 1000.
 */
package app.time

import java.io.Serializable

data class Seconds(val value: Long) : Progress, Comparable<Any>, Serializable {
    override fun toMillis(): Long {
        return this.value * 1000
    }

    override fun toSeconds(): Long {
        return value
    }

    override fun compareTo(other: Any): Int {
        return compareWith(other, value)
    }

    companion object {
        /**
         * A Number is read as seconds but a Progress is compared in milliseconds. So Seconds(2)
         * ties with Millis(2000) yet ranks below the number 2000; other types give -1.
         */
        fun compareWith(other: Any, l: Long): Int {
            return when (other) {
                is Number -> l.compareTo(other.toLong())
                is Progress -> (l * 1000).compareTo(other.toMillis())
                else -> -1
            }
        }
    }
}
