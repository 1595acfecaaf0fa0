package app.button.content

/** What an app.button.ActionButton shows. */
sealed interface ButtonContent {
    /** A [text] label, upper-cased when [allCaps]. */
    data class Label(val text: String, val allCaps: Boolean) : ButtonContent
}
