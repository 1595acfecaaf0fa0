package app.ui6

/** Fails a route whose mandatory navigation argument is absent (or unknown), naming the argument. */
fun throwMissingArgument(name: String): Nothing =
    throw RuntimeException("'$name' argument is mandatory, but was not present!")
