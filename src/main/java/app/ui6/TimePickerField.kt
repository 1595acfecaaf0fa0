package app.ui6

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.picker.Pickers
import app.picker.TimeSelectionCallback
import app.picker.TimeWheelPicker
import app.picker.TimeWheelPickerState
import app.picker.TwelveHourPickerState
import app.picker.TwentyFourHourPickerState
import app.ui.strings.UiText
import java.time.LocalTime

@Composable
fun TimePickerField(
    title: UiText,
    time: LocalTime,
    onClick: TimeSelectionCallback,
    modifier: Modifier?
) {
    val context = LocalContext.current
    // The 12/24-hour setting is read again only when the context changes.
    val is24HourFormat = remember(context) { DateFormat.is24HourFormat(context) }
    val itemHeight = 56f
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // A new picker state is built whenever the format or the initial time changes, and the old
    // state is discarded.
    val picker: TimeWheelPickerState = remember(is24HourFormat, time) {
        if (is24HourFormat) {
            TwentyFourHourPickerState(time, coroutineScope, density, 2, itemHeight, null)
        } else {
            TwelveHourPickerState(time, coroutineScope, density, 2, itemHeight, null)
        }
    }
    // Passes the time the wheels show to the callback.
    val onConfirm = remember(onClick, picker) { { onClick.onTimeSelected(picker.time) } }

    Pickers.SingleValuePickerDialog(
        title = title.resolve(),
        resultButton = onConfirm,
        modifier = modifier ?: Modifier,
        label = {
            TimeWheelPicker(state = picker)
        }
    )
}
