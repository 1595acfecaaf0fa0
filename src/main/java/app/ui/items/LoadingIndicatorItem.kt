/*
 * Shows a status button bound to the quiz data in the home state; its retry calls the dispatcher's
 * reloadQuizzes through a lambda remembered per dispatcher, so the callback stays the same across
 * recompositions.
 */
package app.ui.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import functions.ComposeSlotTriple
import app.guides3.CallbackDispatcher
import app.home2.HomeState
import app.ui6.StatusMessageButton

public class LoadingIndicatorItem(
	val state: HomeState,
	val callbacks: CallbackDispatcher,
) : ComposeSlotTriple {

	@Composable
	public override fun renderThree(viewModel: LazyItemScope) {
		StatusMessageButton(
			builder = state.quizzes.data,
			retryClick = remember(callbacks) { { callbacks.reloadQuizzes() } },
		)
	}
}
