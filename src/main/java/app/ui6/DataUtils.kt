/*
 * Small data helpers: a URL language parameter, JSON token lookups and descriptions, a cached Room
 * query dispatcher and a period-to-days converter. Only the dispatcher keeps state, and it is
 * stored on the database itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.json.internal.CharMappings
import java.time.Period
import java.util.Locale

fun getLanguageSuffix(baseUrl: String): String {
    // getISO3Language throws when the locale has no three-letter code, so any failure falls back
    // to "eng". The parameter is appended after '?', so baseUrl should carry no query of its own.
    val language = runCatching { Locale.getDefault().getISO3Language() }.getOrDefault("eng")
    return "$baseUrl?language=$language"
}

fun Char.toByteInUtf8(): Byte {
    // Chars with code 126 or above return 0 without a table lookup.
    return if (this < 126.toChar()) CharMappings.CHAR_TO_TOKEN[this.code] else 0
}

fun RoomDatabase.getQueryDispatcher(): CoroutineDispatcher {
    // The first call stores the dispatcher in the database's map, so later calls return that same
    // instance.
    return backingFieldMap.getOrPut("QueryDispatcher") {
        queryExecutor.asCoroutineDispatcher()
    } as CoroutineDispatcher
}

//converters
fun Period.toTotalDaysDouble(): Double {
    // Days always count; years and months add only when positive, e.g. 1 year 2 months 3 days
    // gives 3 + 365 + 60.8334 = 428.8334.
    var totalDays = days.toDouble()
    if (years > 0) {
        totalDays += years * 365.0
    }
    if (months > 0) {
        totalDays += months * 30.4167
    }
    return totalDays
}

/**
 * Turns a token byte into readable text; any byte not listed is reported as a valid token.
 */
fun Byte.describeTokenByte(): String {
    return when (this.toInt()) {
        1 -> {
            "quotation mark '\"'"
        }
        4 -> {
            "comma ','"
        }
        5 -> {
            "colon ':'"
        }
        6 -> {
            "start of the object '{'"
        }
        7 -> {
            "end of the object '}'"
        }
        8 -> {
            "start of the array '['"
        }
        9 -> {
            "end of the array ']'"
        }
        10 -> {
            "end of the input"
        }
        2 -> {
            "string escape sequence '\\'"
        }
        127 -> {
            "invalid token"
        }
        else -> {
            "valid token"
        }
    }
}
