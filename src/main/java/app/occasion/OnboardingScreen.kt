/*
 * Builds the occasion result screen from the collected profile. It passes the ideal weight, the
 * current weight and an estimated goal date, and it enables continuing once the chart animation
 * ends.
 */
package app.occasion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.listitem.OnBoardingBackHandlerState
import core.UnitConverter
import units2.MeasurementSystem
import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

object OnboardingScreen {
	@Composable
	fun renderThree(state: OnBoardingBackHandlerState) {
		val user by state.onBoardingViewModel.profileFlow.collectAsState()
		val coroutineScope = rememberCoroutineScope()
		// remember keeps the first profile values, so later profile emissions do not recompute
		// target, current or timeline.
		val target = remember { user.idealWeight() }
		val current = remember { user.weightOrDefault() }
		val timeline = remember {
			val idealWeight = user.idealWeight()
			val weight = user.weightOrDefault()
			if (idealWeight == weight) {
				null
			} else {
				val currentBmi = user.bmi() ?: 0.0
				// The weekly rate grows with BMI, and a missing BMI counts as 0, which gives a
				// rate of 1.0.
				val weeklyRate = when {
					currentBmi < 25.0 -> 1.0
					currentBmi < 30.0 -> 1.5
					currentBmi < 35.0 -> 1.7
					else -> 2.0
				}
				val deltaKg = abs(idealWeight - weight)
				val deltaMetric = UnitConverter.convertWeight(
					deltaKg,
					user.units,
					MeasurementSystem.METRIC,
					true
				)
				deltaMetric?.let {
					// For example, a converted delta of 6.0 at rate 1.5 rounds to 4 weeks from
					// today; a null conversion leaves the date null.
					val weeks = (it / weeklyRate).roundToInt()
					LocalDate.now().plusWeeks(weeks.toLong())
				}
			}
		}
		OccasionResultContent(user.units,
			user.occasion,
			target,
			current,
			timeline,
			// ActionDispatcher kind 1: once the chart animation ends, continue is enabled after 1 s.
			{
				coroutineScope.launch { enableAfterDelay(state) }
			},
			Modifier
		)
	}
}
