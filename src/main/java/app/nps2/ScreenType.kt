package app.nps2

import app.options.KeyedOption

/** Which first screen the nps_dialog sheet opens on; its key is the sheet's type argument. */
enum class ScreenType(override val key: String) : KeyedOption {
    NPS("nps"),
    RATE_US("rate_us"),
    FEEDBACK("feedback"),
}
