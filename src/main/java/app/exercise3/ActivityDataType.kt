package app.exercise3

import app.options.KeyedOption

/** How an exercise's activity value counts: seconds, or repetitions of pace seconds each. */
enum class ActivityDataType(override val key: String) : KeyedOption {
    SECONDS("seconds"),
    REPS("reps"),
}
