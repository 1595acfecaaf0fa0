package inject

/**
 * A provider of any one dependency, as the module dependency holders keep them (each a graph
 * provider of its own type).
 */
typealias InstanceProvider = javax.inject.Provider<*>
