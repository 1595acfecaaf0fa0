/*
 * Binds a trie-backed persistent map to CompositionLocal keys and ValueHolder values. Its builder
 * collects edits and turns them back into a PersistentLocalMap. The lookup overrides only pass
 * their typed arguments on to super.
 */
package app.runtime

import Y.D0_2
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ValueHolder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import b0.e_2
import d0.d_2
import d0.f_2
import f0.c_2

internal class PersistentLocalMap(
    node: TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
    size: Int
) : d_2<CompositionLocal<Any?>, ValueHolder<Any?>>(node, size), D0_2 {

    override fun containsKey(key: CompositionLocal<Any?>): Boolean =
        super.containsKey(key)

    override fun containsValue(value: ValueHolder<Any?>): Boolean =
        super.containsValue(value)

    override fun get(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.get(key)

    override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: ValueHolder<Any?>): ValueHolder<Any?> =
        super.getOrDefault(key, defaultValue)

    /**
     * Each call gives a fresh builder seeded with this map; j does the same.
     */
    override fun g_4(): f_2<CompositionLocal<Any?>, ValueHolder<Any?>> = PersistentLocalMapBuilder(this)

    class PersistentLocalMapBuilder(map: PersistentLocalMap) : f_2<CompositionLocal<Any?>, ValueHolder<Any?>>(map) {
        // Holds the last map this builder produced, starting with the one it was made from.
        var map = map
            private set

        override fun containsKey(key: CompositionLocal<Any?>): Boolean =
            super.containsKey(key)

        override fun containsValue(value: ValueHolder<Any?>): Boolean =
            super.containsValue(value)

        override fun get(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.get(key)

        override fun getOrDefault(key: CompositionLocal<Any?>, defaultValue: ValueHolder<Any?>): ValueHolder<Any?> =
            super.getOrDefault(key, defaultValue)

        override fun remove(key: CompositionLocal<Any?>): ValueHolder<Any?>? = super.remove(key)

        override fun e(): PersistentLocalMap {
            // When i is not the same instance as map.v, e is reset to a new c_2 and i and c() are
            // wrapped in a new map. Otherwise the cached map is returned unchanged, so repeated
            // calls without edits yield one instance.
            map = if (i !== map.v) {
                e = c_2()
                PersistentLocalMap(i, c())
            } else {
                map
            }
            return map
        }
    }

    override fun j(): e_2<CompositionLocal<Any?>, ValueHolder<Any?>> = PersistentLocalMapBuilder(this)

    companion object {
        // A shared instance of size 0 over TrieNode.f.
        val EMPTY = PersistentLocalMap(
            TrieNode.f as TrieNode<CompositionLocal<Any?>, ValueHolder<Any?>>,
            0
        )
    }
}
