/*
 * Turns a stored epoch-millisecond long back into a date: kind 0 gives a LocalDate, any other kind
 * a LocalDateTime in the system zone, and -1 gives defaultValue. SharedPrefs.getTyped passes it as
 * the deferred read for getIfPresent.
 */
package app.prefs3

import android.content.SharedPreferences
import java.time.Instant
import java.time.ZoneId
import kotlin.jvm.internal.Lambda

internal class DatePrefReader(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: Any?,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    // Dates are stored as epoch millis; a missing value is stored as -1.
    override fun invoke(): Any? = when (kind) {
        LOCAL_DATE -> with(preferences.getLong(key, -1L)) {
            // UTC matches putValue, which saves a LocalDate as its UTC midnight, so the same day
            // comes back in any zone.
            if (this != -1L) Instant.ofEpochMilli(this).atZone(ZoneId.of("UTC")).toLocalDate()
            else defaultValue
        }
        else -> with(preferences.getLong(key, -1L)) {
            if (this != -1L) Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDateTime()
            else defaultValue
        }
    }

    private companion object {
        const val LOCAL_DATE = 0
    }
}
