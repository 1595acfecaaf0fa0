/*
 * Captures the header arguments and, when invoked in composition, renders showLoseHeader, falling
 * back to the empty Modifier if none was given.
 */
package app.occasion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import units2.MeasurementSystem
import java.time.LocalDate

class ProgressContentLambda(
	private val progress: Double,
	private val units: MeasurementSystem,
	private val date: LocalDate?,
	private val modifier: Modifier?,
) {
	@Composable
	operator fun invoke() {
		showLoseHeader(
			progress,
			units,
			date,
			modifier ?: Modifier
		)
	}
}
