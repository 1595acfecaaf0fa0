package app.ui.text

/** The UI text type of app.ui.strings, under the name this package's callers use. */
typealias UiString = app.ui.strings.UiText
