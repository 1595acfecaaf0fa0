/*
 * Packs and clamps text ranges stored as a single Long, with start in the upper 32 bits and end in
 * the lower 32 bits. It also adds small helpers for substrings, user mapping and version numbers.
 * coerceRange unpacks a range, clamps both ends to the content length, and repacks through
 * packRange only when a value changed.
 */
package app.ui6

import androidx.compose.ui.text.TextRange
import app.user.UserEntity
import app.data.produce.User

fun packRange(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start, end: $end]" }
    require(end >= 0) { "end cannot be negative. [start: $start, end: $end]" }

    // start goes into the high 32 bits, end into the low 32 bits
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

fun coerceRange(
    contentLength: Int,
    range: Long
): Long {
    val rangeStart = (range shr 32).toInt()
    val start = rangeStart.coerceIn(0, contentLength)
    val rangeEnd = (range and 0xffffffffL).toInt()
    val end = rangeEnd.coerceIn(0, contentLength)
    // With contentLength 3, a packed range of (2, 5) becomes (2, 3), while a range already inside
    // the bounds returns the very same Long.
    return if (start == rangeStart && end == rangeEnd) range else packRange(start, end)
}

internal fun CharSequence.substringByRange(range: TextRange): String {
    return subSequence(range.start, range.end).toString()
}

/**
 * Copies each User accessor into UserEntity one to one; the only substitution is a null
 * pushEnabled, which becomes true.
 */
fun User.toConfig(): UserEntity {
    return UserEntity(
        id = id(),
        vs = vs(),
        email = email(),
        displayName = displayName(),
        token = token(),
        gender = gender(),
        level = level(),
        country = country(),
        challenge = challenge(),
        goal = goal(),
        spiciness = spiciness(),
        age = age(),
        sports = sports(),
        he = he(),
        activityLevel = activityLevel(),
        dar = dar(),
        pushNotifications = pushEnabled() ?: true,
        suspendTime = suspendTime(),
        pt = pt(),
        engagementData = engagementData()
    )
}

fun parseVersionCode(version: String): Int {
    val (major, minor, patch) = version
        .split(".")
        .map { it.toInt() }
    // "1.2.3" gives 1_002_003, and any parts past the third are ignored. Fewer than three parts or
    // a non-numeric part throws, and a minor or patch above 999 spills into the next field.
    return (major * 1_000_000) + (minor * 1000) + patch
}
