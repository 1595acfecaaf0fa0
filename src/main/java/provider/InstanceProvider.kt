package provider

/** The graph's provider of one dependency: javax.inject's Provider. */
typealias InstanceProvider<T> = javax.inject.Provider<T>
