package app.ui6

/** Helpers for values that come in as arguments from the server or the user. */
object ArgumentsHelpers {
    /** A first name as shown: surrounding blanks dropped and the first letter capitalised. */
    fun normalizeName(name: String): String = name.trim().replaceFirstChar { it.titlecase() }
}
