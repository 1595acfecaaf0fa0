/*
 * Holds the chart's arguments so that invoking it in composition renders ResultsChart, using the
 * empty Modifier when none was given.
 */
package app.occasion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import units2.MeasurementSystem
import java.time.LocalDate

class ProgressBarLambda(
	private val units: MeasurementSystem,
	private val date: LocalDate?,
	private val progress: Double,
	private val maxValue: Double,
	private val onAnimationFinished: () -> Any?,
	private val modifier: Modifier?,
) {
	@Composable
	operator fun invoke() {
		ResultsChart(
			units,
			date,
			progress,
			maxValue,
			onAnimationFinished,
			modifier ?: Modifier
		)
	}
}
