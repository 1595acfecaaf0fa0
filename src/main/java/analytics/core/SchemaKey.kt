package analytics.core

/** The schema version an event carries: sent as [key] = [value] next to the event's params. */
interface SchemaKey {
    val key: String
    val value: String
}
