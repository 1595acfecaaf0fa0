/*
 * Stores the arguments for the occasion result screen and, when invoked in composition, renders
 * OccasionResultContent with them; a null modifier becomes the empty Modifier.
 */
package app.occasion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import units2.MeasurementSystem
import onboarding4.EventType
import java.time.LocalDate

class ScreenContentLambda(
	private val units: MeasurementSystem,
	private val selected: EventType?,
	private val progress: Double,
	private val maxValue: Double,
	private val date: LocalDate?,
	private val onAnimationFinished: () -> Any?,
	private val modifier: Modifier?,
) {
	@Composable
	operator fun invoke() {
		OccasionResultContent(
			units,
			selected,
			progress,
			maxValue,
			date,
			onAnimationFinished,
			modifier ?: Modifier
		)
	}
}
