package app.ui6

import android.content.Context
import android.text.format.DateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

public fun LocalTime.formatTime(context: Context): String {
    val dtf = DateTimeFormatter.ofPattern(
        if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a",
        Locale.getDefault()
    )
    // Lowercasing uses the default locale. With an English locale in 12-hour mode, 14:05 becomes
    // "02:05 pm". In 24-hour mode it stays "14:05".
    return format(dtf).lowercase(Locale.getDefault())
}
