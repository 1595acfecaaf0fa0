package app.util

import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** True when the date is the device's current date. */
fun LocalDate.isToday(): Boolean = this == LocalDate.now()

/** The month's short name in the device language, e.g. "Jan". */
fun formatMonthAbbrev(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("MMM", Locale.getDefault()))

/** A duration as a clock: "m:ss", or "h:mm:ss" from an hour on (e.g. 23 min 5 s gives "23:05"). */
fun formatDuration(duration: Duration): String {
    val hours = duration.toHours()
    val minutes = duration.toMinutes() % 60
    val seconds = duration.seconds % 60
    return if (hours > 0) {
        String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.ROOT, "%d:%02d", minutes, seconds)
    }
}
