/*
 * Maps 1–12 to the default locale's full standalone month name; any other number makes Month.of
 * throw.
 */
package datepicker

import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

val monthNameFormatter = { monthNumber: Int ->
	Month.of(monthNumber).getDisplayName(
		TextStyle.FULL_STANDALONE,
		Locale.getDefault()
	)
}
