/*
 * Date formatting helpers: a shared yyyy-MM-dd HH:mm:ss formatter, formatting of a LocalDate with
 * any pattern, and rendering of a LocalDate as its UTC midnight timestamp. The DateFormats object
 * only delegates to these.
 */
package app.util2

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private val yearMonthDayformatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")

private val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd")
private val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM")
private val yearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy")
/**
 * Builds a new formatter on each call. An invalid pattern throws IllegalArgumentException, and a
 * pattern with time fields fails at format because a LocalDate has no time.
 */
fun LocalDate.formatWithPattern(format: String): String{
    val formatter = DateTimeFormatter.ofPattern(format)
    return this.format(formatter)
}
/**
 * The result always ends in 00:00:00, and Locale.US keeps the digits ASCII whatever the device
 * locale.
 */
fun LocalDate.formatDateTime(): String {
    val utcMillis = this.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    val date = Date(utcMillis)
    // The formatter is set to UTC so the UTC midnight is shown as 00:00:00 of the given date.
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(date)
}

/** The class-name form (`DateFormats.dateTimeFormatter`) of this file's members. */
object DateFormats {
    val dateTimeFormatter: DateTimeFormatter get() = app.util2.dateTimeFormatter

    fun format(date: LocalDate, pattern: String): String = date.formatWithPattern(pattern)

    fun formatDateTime(date: LocalDate): String = date.formatDateTime()
}
