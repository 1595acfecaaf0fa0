package app.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The local holding the app's YogaColors (app.theme's extended colours). */
val LocalYogaColors: ProvidableCompositionLocal<Any?> get() = app.theme.LocalExtendedColors
