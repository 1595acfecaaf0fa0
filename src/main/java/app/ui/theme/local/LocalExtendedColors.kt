package app.ui.theme.local

import androidx.compose.runtime.ProvidableCompositionLocal

/** The extended colours local of app.theme, under the name this package's callers use. */
val LocalExtendedColors: ProvidableCompositionLocal<Any?> get() = app.theme.LocalExtendedColors
