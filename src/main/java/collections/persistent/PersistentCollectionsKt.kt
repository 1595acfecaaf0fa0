@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package collections.persistent

import kotlinx.collections.immutable.implementations.immutableSet.PersistentHashSet
import kotlinx.collections.immutable.implementations.immutableSet.PersistentHashSetBuilder
import kotlinx.collections.immutable.persistentListOf

fun <E> PersistentHashSet<E>.plus(
    elements: Iterable<E>
): PersistentHashSet<E> {
    val builder: PersistentHashSetBuilder<E>
    // A Collection is handed to the builder in one addAll call. Any other iterable is fed element
    // by element. Both paths start from this set, and elements it already holds stay single.
    if (elements is Collection<*>) {
        val collection = elements as Collection<E>
        builder = PersistentHashSetBuilder(this)
        builder.addAll(collection)
        return builder.build()
    }
    builder = PersistentHashSetBuilder(this)
    elements.toCollection(builder)
    return builder.build()
}

/**
 * Returns this iterable itself when it already is an immutable list, the built list when it is a
 * list builder, and otherwise a new list holding its elements.
 */
fun <E> Iterable<E>.toPersistentList(): ImmutablePersistentList<E> {
    // Immutable lists and PersistentList values are returned as they are, and a builder is built
    // rather than copied.
    if (this is ImmutablePersistentList<E>) {
        return this
    }
    if (this is PersistentList<E>) {
        return this
    }
    if (this is PersistentListBuilderImpl<E>) {
        return this.build()
    }
    // A Collection is appended to the empty vector in one step. Other iterables go through a
    // builder.
    return if (this is Collection<*>) persistentListOf<E>().addAll(this as Collection<E>) else persistentListOf<E>().builder().also {
        this.toCollection(it)
    }.build()
}
