package app.text.style

import androidx.compose.runtime.State

/**
 * Reports whether the tracked state, or any state further up the chain, no longer holds the
 * value it had when this node was created.
 */
class DependencyNode(
    val state: State<*>,
    val parent: DependencyNode? = null
) {
    val cachedValue: Any? = state.value

    /**
     * Compares by identity, so an equal but new value counts as changed. The parent chain is
     * checked only when this state is unchanged, and the root returns false.
     */
    fun hasChanged(): Boolean {
        if (state.value === cachedValue) {
            return parent?.hasChanged() ?: false
        }
        return true
    }
}
