package analytics

/** Builds the parameter map of an analytics event from its name–value pairs. */
object AnalyticsEvents {
    @JvmStatic
    fun build(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)
}
