/*
 * Provides Compose dialog scaffolding plus small calendar and navigation helpers.
 * CalendarDayLayout merges its optional dismiss button and its confirm button into one row and
 * hands that row to CalendarBody. CalendarBody draws a Dialog holding a Surface, with title, text
 * and buttons stacked in a column. The remaining functions stand alone: a bit-packing helper, a
 * month-start helper, a locale-ordered weekday list and a back-stack argument writer.
 */
package app.ui6

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.WeekFields
import java.util.Locale

@Composable
public fun CalendarDayLayout(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier,
    dismissButton: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
    properties: DialogProperties = DialogProperties(),
) {
    CalendarBody(
        onDismissRequest,
        {
            // When a dismiss button is given, it is placed before the confirm button in the row.
            Row {
                dismissButton?.invoke()
                confirmButton()
            }
        },
        modifier,
        title,
        text,
        shape,
        backgroundColor,
        contentColor,
        properties,
    )
}

@Composable
public fun CalendarBody(
    onDismissRequest: () -> Unit,
    buttons: @Composable () -> Unit,
    modifier: Modifier,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color = contentColorFor(backgroundColor),
    properties: DialogProperties,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        Surface(
            modifier = modifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
        ) {
            // Null title or text slots are skipped, so the column may hold only the buttons.
            Column {
                title?.invoke()
                text?.invoke()
                buttons()
            }
        }
    }
}

// Packs the float into the upper 32 bits and the flag into the lower 32 bits.
public fun packFloatWithFlag(value: Float, flag: Boolean): Long =
    ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)

public fun YearMonth.firstDay(): LocalDate = atDay(1)

public fun daysOfWeekOrdered(): List<DayOfWeek> {
    val defaultLocale = Locale.getDefault()
    val firstDayOfWeek = WeekFields.of(defaultLocale).firstDayOfWeek
    // For a Sunday-first locale the ordinal is 6, so lastOffset is 1 and the list runs Sunday,
    // then Monday to Saturday. For a Monday-first locale lastOffset is 7, so all seven days are
    // taken and none are dropped.
    val lastOffset = 7 - firstDayOfWeek.ordinal
    val allDays = DayOfWeek.entries
    // Rotate the week so that it starts with the locale's first day.
    return allDays.takeLast(lastOffset) + allDays.dropLast(lastOffset)
}

public fun NavController.setNavArgument(
    key: String,
    value: Any?,
) {
    // Skip the current entry and take the closest previous entry that is not a graph.
    val iterator = currentBackStack.value.reversed().iterator()
    // The guard keeps an empty back stack from failing. If the stack is empty, or every earlier
    // entry is a graph, nothing is written.
    if (iterator.hasNext()) {
        iterator.next()
    }
    // The value is stored in that entry's saved state under the key produced by
    // backstackResultKey, not under the raw key.
    iterator.asSequence()
        .firstOrNull { it.destination !is NavGraph }
        ?.let { entry ->
            entry.savedStateHandle[backstackResultKey(key)] = value
        }
}
