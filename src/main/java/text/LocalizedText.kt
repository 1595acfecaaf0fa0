package text

/** A text of the UI, resolved inside composition. */
typealias LocalizedText = app.ui.strings.UiText
