package app.ui.colors

/** The extended colours of app.theme, under the name this package's callers use. */
typealias ExtendedColors = app.theme.ExtendedColors
