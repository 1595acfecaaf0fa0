package Nl

import androidx.compose.runtime.ProvidableCompositionLocal

/** The compiled name of the theme's extended-colours local: `a` is app.theme's LocalExtendedColors. */
object c_2 {
    val a: ProvidableCompositionLocal<Any?> get() = app.theme.LocalExtendedColors
}
