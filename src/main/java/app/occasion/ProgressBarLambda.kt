package app.occasion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.connectivity.ActionDispatcher
import units2.MeasurementSystem
import java.time.LocalDate

/**
 * Captures arguments for showResultCard; date comes before progress, unlike ScreenContentLambda's
 * order.
 */
class ProgressBarLambda(
	private val units: MeasurementSystem,
	private val date: LocalDate?,
	private val progress: Double,
	private val maxValue: Double,
	private val onAnimationFinished: ActionDispatcher,
	private val modifier: Modifier?,
) {
	@Composable
	operator fun invoke() {
		CalendarResults.showResultCard(
			units,
			date,
			progress,
			maxValue,
			onAnimationFinished,
			modifier
		)
	}
}
