package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/** The extended colours of app.theme, under the names this package's callers use. */
typealias ExtendedColors = app.theme.ExtendedColors

val LocalExtendedColors: ProvidableCompositionLocal<Any?> get() = app.theme.LocalExtendedColors

object ExtendedMaterialTheme {
    val colors: ExtendedColors
        @Composable get() = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ExtendedColors provided. Check your ExtendedMaterialTheme declaration")
}
