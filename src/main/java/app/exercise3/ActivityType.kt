package app.exercise3

import app.options.KeyedOption

/** What an exercise is, by the API's activity_type key. */
enum class ActivityType(override val key: String) : KeyedOption {
    YOGA("yoga"),
    REST("rest"),
}
