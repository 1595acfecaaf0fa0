package app.environment

/** The app's environment handed to feature view models; each casts it to the implementation it needs. */
interface Environment
