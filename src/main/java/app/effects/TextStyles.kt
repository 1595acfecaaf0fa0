package app.effects

import S0.l0_2
import X0.N_2

/**
 * Returns the receiver itself when it already holds N_2.E; otherwise only that field is replaced.
 */
fun l0_2.withFontStyleNormal(): l0_2 {
    return this.takeIf {
        it.a.c == N_2.E
    } ?: l0_2.a(this, 0L, 0L, N_2.E, null, 0L, 0, 0L, null, null, 16777211)
}

fun l0_2.withFontStyleItalic(): l0_2 {
    return this.takeIf {
        it.a.c == N_2.C
    } ?: l0_2.a(this, 0L, 0L, N_2.C, null, 0L, 0, 0L, null, null, 16777211)
}

fun l0_2.withFontStyleBold(): l0_2 {
    return this.takeIf {
        it.a.c == N_2.B
    } ?: l0_2.a(this, 0L, 0L, N_2.B, null, 0L, 0, 0L, null, null, 16777211)
}

/**
 * Always makes a copy, even when the color is unchanged.
 */
fun l0_2.withColor(
    value: Long
): l0_2 = l0_2.a(this, value, 0L, null, null, 0L, 0, 0L, null, null, 16777214)
