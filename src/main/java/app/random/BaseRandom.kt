/*
 * Builds bounded random integers on one abstract bit source that subclasses supply; the Default
 * companion forwards every call to a platform generator from config defaults.
 */
package app.random

import config.Defaults
import java.io.Serializable

public abstract class BaseRandom {
    public abstract fun nextBits(bitCount: Int): Int

    public open fun nextInt(): Int = nextBits(32)

    public open fun nextInt(until: Int): Int = nextInt(0, until)

    public open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }

        val n = until - from

        // Only reached when until - from overflowed, so the range is wider than Int.MAX_VALUE and
        // full ints are drawn until one falls inside.
        if (n <= 0 && n != Int.MIN_VALUE) {
            while (true) {
                val rnd = nextInt()
                if (rnd in from..<until) return rnd
            }
        }

        // Fast path for power of 2 bound
        if ((n and -n) == n) {
            // For n = 8, 31 - 28 = 3 bits give 0..7 without rejection.
            return from + nextBits(31 - n.countLeadingZeroBits())
        }
        // Slow path
        while (true) {
            val bits = nextInt().ushr(1)
            val rnd = bits % n
            // A negative sum means bits landed in the last partial block of n values, which would
            // bias small remainders, so it redraws.
            if (bits - rnd + (n - 1) >= 0) {
                return from + rnd
            }
        }
    }

    public companion object Default : BaseRandom(), Serializable {
        private val PlatformRandom = Defaults.defaults.createPlatformRandom()

        override fun nextBits(bitCount: Int): Int = PlatformRandom.nextBits(bitCount)

        override fun nextInt(): Int = PlatformRandom.nextInt()

        override fun nextInt(until: Int): Int = PlatformRandom.nextInt(until)

        override fun nextInt(from: Int, until: Int): Int = PlatformRandom.nextInt(from, until)
    }
}
