package app.countdown

import android.content.Context
import androidx.compose.runtime.Composer
import dagger.hilt.android.EntryPointAccessors

/**
 * Shared helpers the compiled code calls: steps of generated hashCode() (add the field's hash to
 * the running result, then multiply), the node key-hash update of a layout, and the end of a
 * composable group that reads an entry point or throws for a missing when branch.
 */
object HashUtils {
    @JvmStatic
    fun combineInt(value: Int, result: Int, multiplier: Int): Int = (result + Integer.hashCode(value)) * multiplier

    @JvmStatic
    fun combineFloat(result: Int, value: Float, multiplier: Int): Int = (result + java.lang.Float.hashCode(value)) * multiplier

    @JvmStatic
    fun combineLong(result: Int, value: Long, multiplier: Int): Int = (result + java.lang.Long.hashCode(value)) * multiplier

    @JvmStatic
    fun mixInt(value: Int, result: Int, multiplier: Int): Int = (result + Integer.hashCode(value)) * multiplier

    @JvmStatic
    fun mixLong(result: Int, value: Long, multiplier: Int): Int = (result + java.lang.Long.hashCode(value)) * multiplier

    @JvmStatic
    fun mixBoolean(result: Int, multiplier: Int, value: Boolean): Int = (result + java.lang.Boolean.hashCode(value)) * multiplier

    /** Remembers the layout node's composite key hash and applies it to the node. */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, applied: Int, setCompositeKeyHash: (Any?, Int) -> Unit) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(applied, setCompositeKeyHash as Any?.(Int) -> Unit)
    }

    /** Ends the group opened for a when without a matching branch, and gives its exception. */
    @JvmStatic
    fun missingBranch(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }

    /** The application's entry point of the given type; ends the group the caller opened for it. */
    @JvmStatic
    fun <T> getComponent(context: Context, entryPoint: Class<T>, composer: Composer, isNode: Boolean): T {
        val component = EntryPointAccessors.fromApplication(context, entryPoint)
        composer.endReplaceGroup()
        return component
    }

    @JvmStatic
    fun <T> resolveComponent(context: Context, entryPoint: Class<T>, composer: Composer, isNode: Boolean): T =
        getComponent(context, entryPoint, composer, isNode)

    @JvmStatic
    fun <T> resolveEntryPoint(context: Context, entryPoint: Class<T>, composer: Composer, isNode: Boolean): T =
        getComponent(context, entryPoint, composer, isNode)

    @JvmStatic
    fun <T> rememberEntryPoint(context: Context, entryPoint: Class<T>, composer: Composer, isNode: Boolean): T =
        getComponent(context, entryPoint, composer, isNode)
}
