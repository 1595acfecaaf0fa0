package app.ui6

import app.data.OptionItem
import app.ui.strings.UiText

/** The text an option is shown by. */
fun OptionItem.toUiText(): UiText = title
