package app.ui.strings

import androidx.annotation.StringRes

/** A resource text shown in the caller's own style (the practice duration hint's title). */
fun UiText.Companion.styledResource(@StringRes resId: Int): ResourceString = ResourceString(resId)
