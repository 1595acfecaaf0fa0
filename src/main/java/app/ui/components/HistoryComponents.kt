package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.ExtendedColors
import app.theme.LocalExtendedColors
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/**
 * A screen's frame: the [toolbar] (if any) above the [content], with the status and navigation
 * bars' insets when asked; while [isLoading] a progress indicator is drawn over the content.
 */
@Composable
fun ScreenContainer(
    modifier: Modifier = Modifier,
    applyStatusBarsPadding: Boolean = true,
    isLoading: Boolean = false,
    applyNavigationBarsPadding: Boolean = true,
    toolbar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    var frame = modifier.fillMaxSize()
    if (applyStatusBarsPadding) frame = frame.statusBarsPadding()
    if (applyNavigationBarsPadding) frame = frame.navigationBarsPadding()
    Column(modifier = frame) {
        toolbar?.invoke()
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            content()
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
}

/** The calendar's row of week-day names, one equal-width cell for each of [days]. */
@Composable
fun CalendarWeek(days: List<LocalDate>, modifier: Modifier?) {
    val colors = LocalExtendedColors.current as? ExtendedColors
        ?: throw IllegalStateException("No instance of ${ExtendedColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    Row(modifier = (modifier ?: Modifier).fillMaxWidth()) {
        days.forEach { day ->
            Text(
                text = day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                modifier = Modifier.weight(1f),
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
        }
    }
}

/** The seven days of the current week, from the locale's first day of the week. */
fun placeholderWeek(): List<LocalDate> {
    val first = LocalDate.now().with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek))
    return (0L until 7L).map { first.plusDays(it) }
}
