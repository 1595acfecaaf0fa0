package factory

/** A provider class of the dependency graph: dagger's Factory, whose get() builds the value. */
typealias ProviderFactory = dagger.internal.Factory<Any?>
