package app.di2

/**
 * The app's provision module, in the shape Dagger's factories take it: each provision is the
 * companion function of its provider in this package, and the module itself holds no state.
 */
class AppModule
