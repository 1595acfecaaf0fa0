/*
 * Opens the History tab, takes the calendar's shown month from the screen texts, taps the
 * previous-month arrow, then checks that the month one back is shown and that exactly one more
 * history request succeeded.
 */
package app.activity2

import app.AppDriver
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The History tab's calendar: its previous-month arrow steps the calendar back and loads that month's workouts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class HistoryMonthJobTest : AppDriver() {

    @Test
    fun previousMonthArrowShowsAndLoadsThePreviousMonth() = onMainScreen { calls ->
        play("tap:History;wait:3000")
        val format = DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault())
        // The first text that parses whole as a month and year wins; runCatching turns each other
        // text into null, and if none parses, firstNotNullOf throws.
        val shown = screenTexts().firstNotNullOf { runCatching { YearMonth.parse(it, format) }.getOrNull() }
        val loads = calls.count { it == "GET /user/workout/history -> 200" }
        play("tap:‹;wait:3000")
        assertTrue(screenTexts().toString(), shown.minusMonths(1).format(format) in screenTexts())
        assertEquals(loads + 1, calls.count { it == "GET /user/workout/history -> 200" })
    }
}
