package analytics.core

open class AnalyticsEvent(
    val name: String,
    val paramsVersion: SchemaKey? = null,
    params: Map<String, Any?>? = null,
) {
    val eventParams: Map<String, Any?>? = params

    open fun getAttributes(): Map<String, Any?> = eventParams.orEmpty()

    /** The params sent with the event: the schema version first, so the event's own params win on a clash. */
    fun toParams(): Map<String, Any?> =
        paramsVersion?.let { mapOf(it.key to it.value) }.orEmpty() + getAttributes()
}
