package app.runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda as runtimeComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance as runtimeComposableLambdaInstance

/**
 * The composer's lambda helpers (androidx.compose.runtime.internal.ComposableLambdaKt) under the
 * names the callers use: each returns the lambda remembered at the call site, its block updated.
 */
object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(
        composer: Composer,
        key: Int,
        block: Any
    ): ComposableLambda {
        // The remembered lambda sits in a group of its own under key; an empty slot gets a new
        // lambda, otherwise the cached one is reused with its block updated.
        return runtimeComposableLambda(composer, key, true, block)
    }

    @JvmStatic
    fun composableLambdaInstance(
        key: Int,
        block: Any,
        composer: Composer
    ): ComposableLambda = runtimeComposableLambda(composer, key, true, block)

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(composer, key, block)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(composer, key, block)

    @JvmStatic
    fun composableLambda(composer: Composer, key: Int, block: Any): ComposableLambda =
        rememberComposableLambda(composer, key, block)

    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(composer, key, block)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(composer, key, block)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        rememberComposableLambda(composer, key, block)

    /** A lambda outside composition (no slot): the runtime's composableLambdaInstance. */
    @JvmStatic
    fun composableLambdaInstance(key: Int, block: Any): ComposableLambda =
        runtimeComposableLambdaInstance(key, true, block)

    // Shifts d left by an amount derived from the slot index r.
    internal fun computeShift(d: Int, r: Int): Int = d shl (((r % 10) * 3) + 1)

    @PublishedApi internal val lambdaKey = Any()
}
