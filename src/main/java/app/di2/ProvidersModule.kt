package app.di2

/**
 * The network provision module, in the shape Dagger's factories take it: each provision is the
 * companion function of its provider in this package, and the module itself holds no state.
 */
class ProvidersModule
