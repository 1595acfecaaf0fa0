package app.data

import app.ui.strings.UiText

/** A chosen value of a setting, shown above a list's title with a drop-down mark. */
interface OptionItem {
    val title: UiText
}
