/*
 * Converts a LocalDateTime to epoch milliseconds for storage and back again, using the device's
 * current default time zone in both directions.
 */
package app.datastore2

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class DateTimeMapper : TypedValueMapper<LocalDateTime> {
    override fun read(value: Any): Any {
        val timestamp = (value as Number).toLong()
        return Instant.ofEpochMilli(timestamp)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    override fun write(value: Any): Any {
        val localDateTime = value as LocalDateTime

        return localDateTime
            .toInstant(
                ZoneId.systemDefault().rules.getOffset(localDateTime)
            )
            .toEpochMilli()
    }
}
