package app.ui4

import androidx.compose.runtime.ProvidableCompositionLocal
import app.dialog.YogaColors

/** The theme's extended colours (app.theme.LocalExtendedColors) read as YogaColors. */
@Suppress("UNCHECKED_CAST")
val LocalContentColor: ProvidableCompositionLocal<YogaColors>
    get() = app.theme.LocalExtendedColors as ProvidableCompositionLocal<YogaColors>
