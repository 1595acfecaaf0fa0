package app.picker

import java.time.LocalTime

/** Hears the time confirmed in a time picker. */
fun interface TimeSelectionCallback {
    fun onTimeSelected(time: LocalTime)
}
