package app.settings

import app.ui.strings.UiText

/** One choice of a setting, shown by its title. */
interface SettingOption {
    val title: UiText
}
