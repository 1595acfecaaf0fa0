/*
 * Bundles the day, month and year ScopeRunner instances into one holder.
 */
package datepicker

import app.slider.ScopeRunner

class DatePickerStates(
	val dayPickerState: ScopeRunner,
	val monthPickerState: ScopeRunner,
	val yearPickerState: ScopeRunner
)
