package app.runtime

import Y.I0_2
import Y.J0_2
import Y.n_2
import Y.o_2
import Y.p_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import lj.h_2
import zj.r_2

internal object ComposableLambdas {
    @PublishedApi
    internal fun rememberComposableLambda(
        composer: o_2,
        key: Int,
        block: r_2
    ): ComposableLambdaImpl {
        // Any other composer type throws ClassCastException here.
        val composerImpl = composer as p_2
        composerImpl.X(key.rotateLeft(1), lambdaKey)
        val cached = composerImpl.P()
        val lambda: ComposableLambdaImpl
        // The sentinel marks an empty slot, so a new lambda is stored; otherwise the cached one is
        // reused with its block updated.
        if (cached === n_2.a) {
            lambda = ComposableLambdaImpl(key, true, block)
            composerImpl.j0(lambda)
        } else {
            lambda = cached as ComposableLambdaImpl
            lambda.update(block)
        }
        // This closes the group opened with the rotated key above.
        composerImpl.t(false)
        return lambda
    }

    @PublishedApi
    internal fun composableLambdaInstance(
        key: Int,
        block: h_2,
        composer: o_2
    ): ComposableLambdaImpl {
        val composerImpl = composer as p_2
        var cached = composerImpl.P()
        if (cached === n_2.a) {
            cached = ComposableLambdaImpl(key, true, block)
            composerImpl.j0(cached)
        }
        val lambda = cached as ComposableLambdaImpl
        lambda.update(block)
        return lambda
    }

    @PublishedApi
    internal fun isEquivalentRecord(new: I0_2?, old: J0_2) =
        new == null || (new is J0_2 && (!new.b() ||
                new == old || new.c == old.c))

    // Shifts d left by an amount derived from the slot index r.
    internal fun computeShift(d: Int, r: Int): Int = d shl (((r % 10) * 3) + 1)

    @PublishedApi internal val lambdaKey = Any()
}
