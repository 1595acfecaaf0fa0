/*
 * Shows an onboarding screen where the user picks a date with three wheel columns (day, month and
 * year), limited to the range from today to two years ahead, and then continues or skips. Each
 * column's items depend on the columns to its right: the selected year narrows the months, and the
 * selected year and month narrow the days. A derived state combines the three selections into a
 * LocalDate. An effect writes each new combination into selectedDate, which enables the Continue
 * button. The column lists are remembered and are rebuilt only when their keys change.
 */
package onboarding3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.onboarding.ui.TextButton as PrimaryButton
import app.ui6.TextComposable as StyledText
import app.slider.BasicText as ValuePicker
import app.ui6.rememberWheelPickerState as rememberPickerState
import datepicker.DatePickerStates
import datepicker.monthNameFormatter
import app.slider.ScopeRunner as PickerState
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.ui.theme.medium

import java.time.LocalDate
import java.time.Month
import java.time.chrono.IsoChronology

/**
 * date seeds the selection, onContinue receives only a non-null selected date, and onSkipClick
 * runs when the underlined text is tapped.
 */
@Composable
fun DatePickerScreen(
    date: LocalDate?, onContinue: (LocalDate) -> Unit, onSkipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedDate = remember { mutableStateOf(date) }
    // When no date is passed, the wheels start two months from today, so 2024-05-17 gives
    // 2024-07-17; it is remembered so that it does not shift on recomposition.
    val defaultDate = remember { LocalDate.now().plusMonths(2) }
    // Once a wheel change is reported, this follows selectedDate instead of the default, and it
    // also serves as the last known date for the effect below.
    val initialDate = selectedDate.value ?: defaultDate
    val minDate = remember { LocalDate.now() }
    val maxDate = remember { LocalDate.now().plusYears(2) }
    val itemHeight = 44.dp
    val onDateChange: (LocalDate) -> Unit = { selectedDate.value = it }

    // check throws IllegalStateException if the range is empty, since the year, month and day
    // lists below would then have no valid items.
    check(minDate < maxDate) { "minDate should be less that maxDate" }
    // For the range 2024-05-17..2026-05-17 this yields [2024, 2025, 2026].
    val years = remember(minDate, maxDate) { (minDate.year..maxDate.year).toList() }
    val yearState = rememberPickerState(
        items = years,
        initialItem = initialDate.year,
        visibleItemsCount = 2,
        itemHeight = itemHeight,
    )

    // Months are limited to the allowed range when the first or last year is selected.
    val selectedYear = yearState.selectedItem.value
    // Keyed on selectedYear, so moving the year wheel rebuilds this list; with the range above,
    // 2024 gives 5..12, 2025 gives 1..12 and 2026 gives 1..5.
    val months = remember(selectedYear, minDate, maxDate) {
        val firstMonth = if (selectedYear == minDate.year) minDate.monthValue else 1
        val lastMonth = if (selectedYear == maxDate.year) maxDate.monthValue else 12
        (firstMonth..lastMonth).toList()
    }
    val monthState = rememberPickerState(
        items = months,
        itemLabel = monthNameFormatter,
        initialItem = initialDate.monthValue.coerceIn(months.first(), months.last()),
        visibleItemsCount = 2,
        itemHeight = itemHeight,
    )

    // Days follow the selected month's length, limited at the ends of the allowed range.
    val selectedMonth = monthState.selectedItem.value
    val days = remember(selectedMonth, selectedYear, minDate, maxDate) {
        // Null while the month wheel has no selection, in which case lastDay falls back to
        // maxDate's day.
        val month = selectedMonth?.let { Month.of(it) }
        // With minDate 2024-05-17 and May 2024 selected, the list starts at 17 instead of 1.
        val firstDay = if (month == minDate.month && selectedYear == minDate.year) minDate.dayOfMonth else 1
        val lastDay = if (month == maxDate.month && selectedYear == maxDate.year) {
            maxDate.dayOfMonth
        } else {
            // The leap-year flag decides February's length: February 2028 gives 29 days and
            // February 2025 gives 28.
            val leapYear = selectedYear != null && IsoChronology.INSTANCE.isLeapYear(selectedYear.toLong())
            month?.length(leapYear) ?: maxDate.dayOfMonth
        }
        (firstDay..lastDay).toList()
    }
    val dayState = rememberPickerState(
        items = days,
        initialItem = initialDate.dayOfMonth.coerceIn(days.first(), days.last()),
        visibleItemsCount = 2,
        itemHeight = itemHeight,
    )

    // Keyed on the three picker states, this recomputes only when one of their selected items
    // changes, and it yields null until all three have a value.
    val pickedDate = remember(dayState, monthState, yearState) {
        derivedStateOf {
            val year = yearState.selectedItem.value
            val month = monthState.selectedItem.value
            val day = dayState.selectedItem.value
            if (year != null && month != null && day != null) {
                val firstOfMonth = LocalDate.of(year, month, 1)
                // The day selection can lag behind a shorter day list, so it is capped at the
                // month's length: day 31 with February 2025 becomes 2025-02-28 instead of
                // throwing.
                firstOfMonth.withDayOfMonth(day.coerceAtMost(firstOfMonth.lengthOfMonth()))
            } else {
                null
            }
        }
    }
    // rememberUpdatedState lets the long-running effect read the latest callback and date without
    // restarting the collector.
    val currentOnDateChange by rememberUpdatedState(onDateChange)
    val currentDate by rememberUpdatedState(initialDate)
    LaunchedEffect(pickedDate) {
        // snapshotFlow emits each new derived date, and a date equal to the last known one is
        // skipped, so the unchanged starting date is not written back into selectedDate.
        snapshotFlow { pickedDate.value }.collect { newDate ->
            if (newDate != null && newDate != currentDate) {
                currentOnDateChange(newDate)
            }
        }
    }
    // Grouping the states lets the picker row below take the day, month and year states from one
    // holder.
    val pickerStates = remember(dayState, monthState, yearState) {
        DatePickerStates(dayState, monthState, yearState)
    }

    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        StyledText(
            text = stringResource(2131887208),
            modifier = Modifier.padding(top = 16.dp).padding(horizontal = 56.dp),
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = LocalAppTypography.current.h2,
        )
        StyledText(
            text = stringResource(2131887207),
            modifier = Modifier.padding(top = 8.dp).padding(horizontal = 16.dp),
            color = LocalAppColors.current.textGrayLight,
            textAlign = TextAlign.Center,
            maxLines = 3,
            style = LocalAppTypography.current.body1,
        )
        // Equal-weight spacers above and below keep the picker row vertically centred between the
        // texts and the buttons.
        Spacer(Modifier.weight(1f))
        // Day, month and year share the fixed-height row in a 1 : 1.5 : 1 width ratio, which gives
        // the month column more room.
        Row(modifier = Modifier.fillMaxWidth().height(226.dp)) {
            PickerColumn(pickerStates.dayPickerState, Modifier.weight(1f))
            PickerColumn(pickerStates.monthPickerState, Modifier.weight(1.5f))
            PickerColumn(pickerStates.yearPickerState, Modifier.weight(1f))
        }
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(2131887206),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onSkipClick).padding(horizontal = 16.dp),
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body1,
        )
        // Disabled while selectedDate is null, which lasts until a date is passed in or the effect
        // reports a picked date.
        PrimaryButton(
            text = stringResource(2131886133).uppercase(),
            modifier = Modifier.fillMaxWidth().padding(top = 24.dp, bottom = 32.dp).padding(horizontal = 24.dp),
            enabled = selectedDate.value != null,
            onClick = { selectedDate.value?.let { onContinue(it) } },
        )
    }
}

/**
 * Draws one wheel column for the given state, filling the height of its slot in the Row, with
 * PickerDivider as its top and bottom lines and unselected items drawn at 16 sp with low alpha.
 */
@Composable
fun PickerColumn(state: PickerState, modifier: Modifier) {
    ValuePicker(
        state = state,
        textStyle = LocalAppTypography.current.h2.medium(),
        modifier = modifier.fillMaxHeight(),
        textColor = LocalAppColors.current.textGrayLight,
        yearArrow = PickerDivider,
        // app.ui6.WheelPicker's defaults for the rest.
        itemSpacing = PaddingValues(0.dp),
        selectedTextColor = Color.Unspecified,
        unselectedTextSize = 16.sp,
        unselectedTextAlpha = 0.15f,
        postfix = null,
        textAlignment = Alignment.CenterHorizontally,
        nextArrow = null,
    )
}
