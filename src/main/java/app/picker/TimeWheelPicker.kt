/*
 * Lays out a time picker's wheels in a centred row, each 72 dp wide, in the order hour, minute,
 * period.
 */
package app.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui6.WheelPicker

/** The wheels of [state] side by side: hours, minutes and, on the 12-hour clock, AM/PM. */
@Composable
fun TimeWheelPicker(state: TimeWheelPickerState, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        WheelPicker(state.hourState, Modifier.width(72.dp))
        WheelPicker(state.minuteState, Modifier.width(72.dp))
        // Only the 12-hour state has a period wheel; the type check also smart-casts state, so
        // periodState can be read.
        if (state is TwelveHourPickerState) {
            WheelPicker(state.periodState, Modifier.width(72.dp))
        }
    }
}
