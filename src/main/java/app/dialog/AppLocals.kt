package app.dialog

import androidx.compose.runtime.Composable

/** The app's paddings as the screens read them (AppLocals.current.defaultHorizontalPadding). */
object AppLocals {
    val current: YogaPaddings
        @Composable get() = LocalYogaPaddings.current
}
