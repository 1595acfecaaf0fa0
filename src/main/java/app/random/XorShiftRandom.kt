/*
 * Random generator whose five state words shift like a queue each step, with an added counter
 * stepping by 362437 mixed into every output.
 */
package app.random

import java.io.Serializable

public class XorShiftRandom public constructor(
    private var x: Int,
    private var y: Int,
    private var z: Int,
    private var w: Int,
    private var v: Int,
    private var addend: Int,
) : BaseRandom(), Serializable {

    /**
     * z and w start at zero, but v is the inverse of seed1, so x or v is always non-zero and the
     * init check passes.
     */
    public constructor(seed1: Int, seed2: Int) : this(
        seed1,
        seed2,
        0,
        0,
        seed1.inv(),
        seed1 shl 10 xor (seed2 ushr 4),
    )

    init {
        require(x or y or z or w or v != 0) { "Initial state must have at least one non-zero element." }
        // Discards 64 outputs so weak seeds are mixed before first use.
        repeat(64) { nextInt() }
    }

    // Upper bitCount bits of the next value, or 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int =
        (-bitCount shr 31) and nextInt().ushr(32 - bitCount)

    /**
     * Only t, derived from the oldest and newest words, is new; the other words just move down one
     * slot.
     */
    override fun nextInt(): Int {
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1) xor v0 xor (v0 shl 4)
        v = t
        addend += 362437
        return t + addend
    }

    private companion object
}
