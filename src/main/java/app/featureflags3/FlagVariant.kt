package app.featureflags3

/** A flag's variant; keySet lists the config strings that select it. */
interface FlagVariant {
    val keySet: Set<String>
}
