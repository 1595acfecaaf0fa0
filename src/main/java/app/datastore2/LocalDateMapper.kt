package app.datastore2

import java.time.LocalDate

/** Keeps a LocalDate as its epoch day. */
class LocalDateMapper : TypedValueMapper<LocalDate> {
    override fun read(value: Any): Any = LocalDate.ofEpochDay((value as Number).toLong())

    override fun write(value: Any): Any = (value as LocalDate).toEpochDay()
}
