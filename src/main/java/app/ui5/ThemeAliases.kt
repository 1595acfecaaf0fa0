package app.ui5

import androidx.compose.runtime.ProvidableCompositionLocal

/** The extended colours of app.theme, under the names this package's callers use. */
typealias ExtendedColors = app.theme.ExtendedColors

val LocalExtendedColors: ProvidableCompositionLocal<Any?> get() = app.theme.LocalExtendedColors
