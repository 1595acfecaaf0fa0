package app.datastore2

/** Converts a value between what callers use and what the preferences store keeps. */
interface ValueMapper {
    fun read(value: Any): Any?

    fun write(value: Any): Any?
}
