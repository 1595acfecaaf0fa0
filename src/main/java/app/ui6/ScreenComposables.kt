/*
 * Holds three small helpers: an animation call that returns a value read afterwards, a TextPaint
 * alpha setter that takes a fraction, and a claim-or-create routine for Oj.l.
 */
package app.ui6

import android.text.TextPaint

/** Shared helpers (the UNFORTUNATELY renderer and its list moved to UnfortunatelyScreenContent.kt). */
object ScreenComposables {
    suspend fun C.L0_2.animateToValue(target: Float, spec: z.l): Float {
        val consumed = zj.H_2()
        e(A.D0_2.Default, C.q0_2(target, spec, consumed, null))
        return consumed.d
    }

    fun TextPaint.setTextAlpha(f: Float) {
        // NaN leaves alpha unchanged. Other values are clamped to 0..1 and scaled to 0..255 with
        // rounding, so 0.5f gives 128.
        if (f.isNaN()) return
        val clamped = if (f < 0f) 0f else f
        val clamped2 = if (clamped > 1f) 1f else clamped
        val convertedAlpha = Math.round(clamped2 * 255f)
        this.alpha = convertedAlpha
    }

    internal fun <T> getOrCreateCancellable(source: kotlin.coroutines.Continuation<T>): Oj.l<T> {
        if (source !is Tj.f_2<*>) return Oj.l(source, 1)
        var claimed: Oj.l<*>? = null
        // Spins on field C: a null slot gets the marker, and an Oj.l there is swapped for the
        // marker by compareAndSet.
        claim@ while (true) {
            val updater = Tj.f_2.C
            val state = updater.get(source)
            if (state == null) {
                updater.set(source, Tj.g_2.b)
                claimed = null
                break
            }
            if (state is Oj.l<*>) {
                val marker = Tj.g_2.b
                do {
                    if (updater.compareAndSet(source, state, marker)) {
                        claimed = state
                        break@claim
                    }
                } while (updater.get(source) === state)
                continue
            }
            if (state !== Tj.g_2.b && state !is Throwable) {
                throw IllegalStateException("Inconsistent state $state")
            }
        }
        if (claimed != null) {
            val stateUpdater = Oj.l.B
            val state = stateUpdater.get(claimed)
            var reused: Oj.l<*>? = null
            // A claimed object is reused only after A and B are reset. One whose state is an
            // Oj.v_2 with a non-null d gets o() instead.
            if (state is Oj.v_2 && state.d != null) {
                claimed.o()
            } else {
                // Reset the claimed continuation so it can be reused
                Oj.l.A.set(claimed, 536870911)
                stateUpdater.set(claimed, Oj.b_2.d)
                reused = claimed
            }
            if (reused != null) {
                @Suppress("UNCHECKED_CAST")
                return reused as Oj.l<T>
            }
        }
        // When nothing is reused, a new Oj.l is built with 2.
        return Oj.l(source, 2)
    }
}
