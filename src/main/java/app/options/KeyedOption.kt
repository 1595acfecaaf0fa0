package app.options

/** An option stored and looked up by its [key]. */
interface KeyedOption {
    val key: String
}
