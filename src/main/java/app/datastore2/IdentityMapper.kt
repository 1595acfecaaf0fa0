package app.datastore2

/** Stores and reads values unchanged. */
class IdentityMapper : ValueMapper {
    override fun read(value: Any): Any = value

    override fun write(value: Any): Any = value
}
