package app.common

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Dates as the analytics events send them. */
object DateFormatter {
    /** ISO-8601 instant in UTC with a Z suffix, whatever the zone of [time]. */
    fun formatIsoInstant(time: ZonedDateTime): String = time.format(DateTimeFormatter.ISO_INSTANT)
}
