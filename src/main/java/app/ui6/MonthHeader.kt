/*
 * Draws a calendar month's title between a previous arrow and a next arrow, and keeps no state of
 * its own. The caller supplies the month, decides whether each arrow works through canGoBack and
 * canGoForward, and handles taps through goToPrevious and goToNext. The title changes only when
 * the caller passes a different YearMonth.
 */
package app.ui6

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale

/**
 * The calendar's month title between its previous and next arrows (app.calendar.CalendarMonthStepper
 * steps). An arrow whose flag is false is dimmed and takes no click.
 */
@Composable
fun MonthHeader(
    month: YearMonth,
    canGoBack: Boolean,
    canGoForward: Boolean,
    goToPrevious: () -> Unit,
    goToNext: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title in the middle takes all the spare width, which pushes the two arrows to the row's
    // ends.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The arrow is dimmed before clickable, so the whole touch area fades. The padding comes
        // after clickable, so the 8dp padding is part of the tap target.
        Text(
            text = "‹",
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.alpha(if (canGoBack) 1f else 0.3f)
                .clickable(enabled = canGoBack, onClick = goToPrevious).padding(8.dp),
        )
        // Uses the standalone full month name in the default locale, followed by a space and the
        // year number. Standalone is the form a language uses for a month named on its own.
        Text(
            text = month.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) + " " + month.year,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f),
        )
        // Works the same way as the back arrow, but is controlled by canGoForward and calls
        // goToNext.
        Text(
            text = "›",
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.alpha(if (canGoForward) 1f else 0.3f)
                .clickable(enabled = canGoForward, onClick = goToNext).padding(8.dp),
        )
    }
}
