package app.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal

/** The local holding the app's YogaColors, under the name some screens read it by. */
val LocalYogaColors: ProvidableCompositionLocal<Any?> get() = LocalExtendedColors

/** Reads the extended colours the theme provides; fails when none (or another type) is there. */
object ExtendedMaterialTheme {
    val colors: ExtendedColors
        @Composable get() = LocalExtendedColors.current as? ExtendedColors
            ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
}

/** The extended colours beside these Material colours, as the type [T] the caller expects. */
@Composable
inline fun <reified T> Colors.extended(): T = LocalExtendedColors.current as? T
    ?: throw IllegalStateException("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

/** The extended palette under the name some screens give it. */
typealias AppColors = ExtendedColors

/**
 * The extended palette read as a typed local: it is the one the theme provides through
 * [LocalExtendedColors], and fails the same way when none is there.
 */
object LocalAppColors {
    val current: AppColors
        @Composable get() = ExtendedMaterialTheme.colors
}

/** [ExtendedMaterialTheme.colors] as the type [T] the caller expects. */
@Composable
inline fun <reified T> ExtendedMaterialTheme.colors(): T = LocalExtendedColors.current as? T
    ?: throw IllegalStateException("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
