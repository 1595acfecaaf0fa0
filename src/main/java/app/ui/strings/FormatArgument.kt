package app.ui.strings

/** An argument of a formatted UiText, kept as a value that can be serialized. */
interface FormatArgument {
    val value: Any
}
