package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import app.dialog.YogaColors

/** The app's palette beyond the Material colours (light and dark in app.dialog.AppColors). */
typealias ExtendedColors = YogaColors

/**
 * The extended colours provided by the theme. It holds no palette unless one is provided, so readers
 * cast it and fail when none is there.
 */
val LocalExtendedColors = staticCompositionLocalOf<Any?> { null }
