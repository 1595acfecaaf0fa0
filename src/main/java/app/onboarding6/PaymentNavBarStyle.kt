package app.onboarding6

import app.options.KeyedOption

/** The paywall's navigation bar style, by its screen-config key (DEFAULT when missing or unknown). */
enum class PaymentNavBarStyle(override val key: String) : KeyedOption {
    DEFAULT("default"),
}
