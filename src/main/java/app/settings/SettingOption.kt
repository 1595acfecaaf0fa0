package app.settings

import app.gender.ExperienceLevel

/** The setting the option screen of app.ui.navigation picks: the fitness level. */
typealias SettingOption = ExperienceLevel
