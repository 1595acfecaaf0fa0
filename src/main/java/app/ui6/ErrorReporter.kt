package app.ui6

/**
 * Where non-fatal errors are reported; nothing is reported while it is null.
 */
var cachedState: ((Throwable) -> Unit)? = null
