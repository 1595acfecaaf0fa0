/*
 * Collects composition helpers and argument checks. One helper wraps content with a font scale
 * raised to a floor, and another turns a day number into a localized string resource. The rest
 * check element indexes, position indexes and position ranges against a size, building their
 * exception messages with Guava's lenient formatting. The range check reuses positionIndexMessage,
 * so start, end and single-position errors share one wording.
 */
@file:JvmName("LayoutUtils")

package app.ui6

import com.google.common.base.Strings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

@Composable
fun ProvideFontScale(content: @Composable () -> Unit) {
    val currentDensity = LocalDensity.current
    val minScale = 1.2f
    // A fontScale of 1.0 becomes 1.2 and 1.5 stays 1.5; only the font scale changes, while the
    // pixel density is carried over unchanged.
    val scale = currentDensity.fontScale.coerceAtLeast(minScale)
    CompositionLocalProvider(LocalDensity provides Density(currentDensity.density, scale)) {
        content()
    }
}

@Composable
fun getWeekdayName(day: Int): String {
    // reading the configuration ties recomposition to configuration changes
    LocalConfiguration.current
    val res = LocalContext.current.resources
    // Days 0 through 6 each map to their own string resource; any other value, negatives included,
    // yields an empty string rather than throwing.
    return when {
        day == 0 -> res.getString(2131887087)
        day == 1 -> res.getString(2131886412)
        day == 2 -> res.getString(2131886413)
        day == 3 -> res.getString(2131886506)
        day == 4 -> res.getString(2131886546)
        day == 5 -> res.getString(2131887549)
        day == 6 -> res.getString(2131887548)
        else -> ""
    }
}

/**
 * Accepts 0 up to size exclusive, so index 5 with size 3 fails with "index (5) must be less than
 * size (3)", while a negative index reports only its sign and never looks at size.
 */
fun requireIndexInBounds(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        // A negative size with a non-negative index is treated as a caller error, so it raises
        // IllegalArgumentException instead of an index error.
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = Strings.lenientFormat("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

fun requirePositionIndex(index: Int, size: Int) {
    // Unlike the element check, an index equal to size passes, so with size 3 index 3 is allowed
    // and 4 fails.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(positionIndexMessage(index, size, "index"))
    }
}

fun requirePositionRange(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    Strings.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                } else {
                    positionIndexMessage(end, size, "end index")
                }
            } else {
                positionIndexMessage(start, size, "start index")
            }
        )
    }
}

/**
 * Only builds the message, and callers throw it. It assumes the index is already out of range, so
 * it reports either the negative value or the excess over size.
 */
fun positionIndexMessage(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return Strings.lenientFormat("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
}
