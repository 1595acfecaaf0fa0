package app.debug.core

/** One key of the debug menu's config with its value, as ConfigMappingFlow reads it. */
data class DebugConfigEntry(
    val key: String,
    val value: String,
)
