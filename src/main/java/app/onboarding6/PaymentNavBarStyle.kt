package app.onboarding6

import app.R
import app.options.KeyedOption

/** The paywall's navigation bar style, by its screen-config key (DEFAULT when missing or unknown). */
enum class PaymentNavBarStyle(override val key: String, val colorRes: Int) : KeyedOption {
    DEFAULT("default", R.color.payment_nav_bar_default),
}
