/*
 * Pickable event carrying a newly chosen time of day, with no date.
 */
package app.dates

import java.time.LocalTime

data class OnChangeTimeClick(val time: LocalTime): Pickable
