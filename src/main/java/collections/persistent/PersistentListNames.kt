package collections.persistent

/** The immutable-collections library's list types (kotlinx-collections-immutable) under this package's names. */
typealias ImmutablePersistentList<E> = kotlinx.collections.immutable.ImmutableList<E>

typealias PersistentList<E> = kotlinx.collections.immutable.PersistentList<E>

typealias PersistentListBuilderImpl<E> = kotlinx.collections.immutable.PersistentList.Builder<E>
