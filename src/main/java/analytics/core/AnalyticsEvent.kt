package analytics.core

open class AnalyticsEvent(
    val name: String,
    val paramsVersion: SchemaKey? = null,
    params: Map<String, Any?>? = null,
) {
    val eventParams: Map<String, Any?>? = params

    /** The event's own params, which are also the user properties it carries. */
    val properties: Map<String, Any?>? get() = eventParams

    open fun getAttributes(): Map<String, Any?> = eventParams.orEmpty()

    /** The params sent with the event: the schema version first, so the event's own params win on a clash. */
    fun toParams(): Map<String, Any?> =
        paramsVersion?.let { mapOf(it.key to it.value) }.orEmpty() + getAttributes()
}
