package app.dialog

import androidx.compose.ui.graphics.Color

/**
 * Both palettes are built once at class load. Arguments are positional, so inserting or reordering
 * one shifts every later color.
 */
abstract class AppColors {
    companion object {
    @JvmField val darkColors: YogaColors
    @JvmField val lightColors: YogaColors

    init {
        // Light and dark share their first, third and fourth colors. The second differs:
        // 4294967295 in dark and 4280361249 in light.
        val color = Color(4294755353L)
        val color2 = Color(4294967295L)
        val color3 = Color(4294923099L)
        val color4 = Color(4289662227L)
        val defaultColor = Color.White
        // The first argument (isDark) is true here and false for lightColors.
        darkColors = YogaColors(true, color, color2, color3, color4, Color(4294300633L), Color(4278220090L), Color(4293263346L), defaultColor, Color(4280361249L), Color(4279571733L), Color(4280361249L), Color(2568295701L), Color.Black, Color(4280361249L), defaultColor, Color(4290427578L), Color(4287073941L), Color(4282466628L), Color(4280361249L), Color(4280361249L), Color(1308622847), Color(4286019704L), Color(4285079331L), Color(4281545523L), Color(4283782485L), Color.Black, Color(4285122212L), Color(4283747234L), Color(2151387769L), Color(2236962), Color(4288348114L), Color(4290969512L), defaultColor, Color(4290051027L), Color(4285122212L))
        // Literals above Integer.MAX_VALUE, such as 4294755353, need a long: Color(Long).
        // Values that fit an int, such as 2236962, go through Color(Int).
        val color5 = Color(4294755353L)
        val color6 = Color(4280361249L)
        val color7 = Color(4294923099L)
        val color8 = Color(4289662227L)
        lightColors = YogaColors(false, color5, color6, color7, color8, Color(4294300633L), Color(4278220090L), Color(4293263346L), defaultColor, Color(4294177784L), defaultColor, Color(4280361249L), Color(4294177784L), defaultColor, defaultColor, Color(4280361249L), Color(4282532418L), Color(4287073941L), Color(4293125097L), Color(4280361249L), defaultColor, Color(4294967295L), Color(4290427578L), Color(4294300633L), defaultColor, Color(4294177784L), Color.Black, Color(4285122212L), Color(4288741336L), Color(3016226998L), Color(16121841), Color(4288348114L), Color(4290969512L), Color(4280361249L), Color(4290051027L), Color(4278226278L))
    }
    }
}

/** The palettes LoadingIndicator picks by darkTheme. */
val DarkYogaColors: YogaColors get() = AppColors.darkColors
val LightYogaColors: YogaColors get() = AppColors.lightColors
