package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

/**
 * The Material theme plus the app's extended colours (read through [LocalExtendedColors]) and any
 * further composition locals the caller provides. A null [shapes] keeps the current shapes.
 */
@Composable
fun Ui4Theme(
    colors: Colors,
    typography: Typography,
    shapes: Shapes?,
    extendedColors: Any,
    providers: Array<ProvidedValue<*>>,
    content: @Composable () -> Unit,
) {
    MaterialTheme(colors = colors, typography = typography, shapes = shapes ?: MaterialTheme.shapes) {
        CompositionLocalProvider(LocalExtendedColors provides extendedColors, *providers, content = content)
    }
}
