package app.picker

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.slider.WheelPickerState
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope

/**
 * The wheels of a time picker: hours and minutes, and for the 12-hour clock the AM/PM wheel;
 * [time] is the time they show now. Labels of hours and minutes come from [formatter], by default
 * two digits.
 */
sealed class TimeWheelPickerState(
    coroutineScope: CoroutineScope,
    density: Density,
    visibleItemsCount: Int,
    itemHeight: Float,
    formatter: ((Int) -> String)?,
    hours: List<Int>,
    initialHour: Int,
    initialMinute: Int,
) {
    private val label: (Int) -> String = formatter ?: { "%02d".format(it) }

    val hourState = WheelPickerState(hours, hours.indexOf(initialHour).coerceAtLeast(0), label, visibleItemsCount, itemHeight.dp, density, coroutineScope)

    val minuteState = WheelPickerState((0..59).toList(), initialMinute, label, visibleItemsCount, itemHeight.dp, density, coroutineScope)

    /** The time the wheels show. */
    abstract val time: LocalTime
}

/** Hours 0 to 23. */
class TwentyFourHourPickerState(
    time: LocalTime,
    coroutineScope: CoroutineScope,
    density: Density,
    visibleItemsCount: Int,
    itemHeight: Float,
    formatter: ((Int) -> String)?,
) : TimeWheelPickerState(coroutineScope, density, visibleItemsCount, itemHeight, formatter, (0..23).toList(), time.hour, time.minute) {

    override val time: LocalTime
        get() = LocalTime.of(hourState.selectedItem.value ?: 0, minuteState.selectedItem.value ?: 0)
}

/** Hours 1 to 12 and an AM/PM wheel. */
class TwelveHourPickerState(
    time: LocalTime,
    coroutineScope: CoroutineScope,
    density: Density,
    visibleItemsCount: Int,
    itemHeight: Float,
    formatter: ((Int) -> String)?,
) : TimeWheelPickerState(
    coroutineScope, density, visibleItemsCount, itemHeight, formatter,
    (1..12).toList(), if (time.hour % 12 == 0) 12 else time.hour % 12, time.minute,
) {
    /** false = AM, true = PM. */
    val periodState = WheelPickerState(listOf(false, true), if (time.hour >= 12) 1 else 0, { if (it) "PM" else "AM" }, visibleItemsCount, itemHeight.dp, density, coroutineScope)

    override val time: LocalTime
        get() {
            val hour = (hourState.selectedItem.value ?: 12) % 12
            val pm = periodState.selectedItem.value ?: false
            return LocalTime.of(if (pm) hour + 12 else hour, minuteState.selectedItem.value ?: 0)
        }
}
