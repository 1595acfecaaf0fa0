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

    /** [colors] as the type [T] the caller expects. */
    @Composable
    inline fun <reified T> colors(): T = LocalExtendedColors.current as? T
        ?: throw IllegalStateException("No instance of ${T::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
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

/** The theme's paddings (app.dialog.YogaPaddings) under the names screens read them by. */
val LocalDimensions: ProvidableCompositionLocal<app.dialog.YogaPaddings> get() = app.dialog.LocalYogaPaddings
val LocalYogaPaddings: ProvidableCompositionLocal<app.dialog.YogaPaddings> get() = app.dialog.LocalYogaPaddings
val LocalPaddings: ProvidableCompositionLocal<app.dialog.YogaPaddings> get() = app.dialog.LocalYogaPaddings
val LocalPadding: ProvidableCompositionLocal<app.dialog.YogaPaddings> get() = app.dialog.LocalYogaPaddings
val LocalDimens: ProvidableCompositionLocal<app.dialog.YogaPaddings> get() = app.dialog.LocalYogaPaddings
val LocalSpacing: ProvidableCompositionLocal<app.dialog.YogaPaddings> get() = app.dialog.LocalYogaPaddings

/** A label's style: the given style at medium weight. */
fun labelStyle(style: androidx.compose.ui.text.TextStyle): androidx.compose.ui.text.TextStyle =
    style.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)

/** The extended colours and their local under the names of an "extended theme". */
object ExtendedTheme {
    val colors: ExtendedColors
        @Composable get() = ExtendedMaterialTheme.colors
    val localColors: ProvidableCompositionLocal<Any?> get() = LocalExtendedColors
}

val LocalExtendedTheme: ProvidableCompositionLocal<Any?> get() = LocalExtendedColors

/** The theme's locals, under the names some screens read them by. */
object ExtendedThemeLocals {
    val COLORS: ProvidableCompositionLocal<Any?> get() = LocalExtendedColors
    val colors: ProvidableCompositionLocal<Any?> get() = LocalExtendedColors
    val LocalExtendedColors: ProvidableCompositionLocal<Any?> get() = app.theme.LocalExtendedColors
    @get:JvmName("localExtendedColors")
    val localExtendedColors: ProvidableCompositionLocal<Any?> get() = app.theme.LocalExtendedColors
}

object ThemeLocals {
    val LocalColors: ProvidableCompositionLocal<Any?> get() = LocalExtendedColors
    val extendedColors: ProvidableCompositionLocal<Any?> get() = LocalExtendedColors
    val LocalYogaPaddings: ProvidableCompositionLocal<app.dialog.YogaPaddings> get() = app.dialog.LocalYogaPaddings
}
