/*
 * Captures every argument of one statsCard call, so the card can be passed around as an object and
 * drawn later. Because invoke is @Composable, it must be called from inside composition.
 */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.strings.UiText
import java.time.Duration
import app.mvi.Event

// Re-renders statsCard with the captured arguments.
class WorkoutCompleteContentLambda(
	private val progress: Float,
	private val duration: Duration,
	private val calories: Int,
	private val exercisesAmount: Int,
	private val title: UiText,
	private val isMeditation: Boolean,
	private val handleEvent: (Event) -> Unit,
	private val modifier: Modifier,
) {
	@Composable
	operator fun invoke() {
		// The arguments are passed by position, so their order must match the parameter order of
		// statsCard.
		statsCard(
			progress, duration, calories, exercisesAmount, title, isMeditation, handleEvent, modifier
		)
	}
}
