package app.common

/**
 * Where failures that the app reports but does not stop on go (set by whoever records them); null
 * drops them.
 */
var errorHandler: ((Throwable) -> Unit)? = null
