package app.analytics.events

/** A schema version given as text. */
class SchemaKeyValue(override val value: String, override val key: String = "version") : SchemaKey
