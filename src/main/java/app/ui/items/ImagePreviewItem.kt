/*
 * Shows the course content from the home state's course data as one lazy-list item and forwards
 * each item click to the dispatcher's openCourse, with the lambda remembered per dispatcher.
 */
package app.ui.items

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import functions.ComposeSlotTriple
import app.guides3.CallbackDispatcher
import app.home2.HomeState
import planui.PlanStateContent

public class ImagePreviewItem(
	val state: HomeState,
	val callbacks: CallbackDispatcher,
) : ComposeSlotTriple {

	@Composable
	public override fun renderThree(viewModel: LazyItemScope) {
		PlanStateContent.content(
			state = state.courses.data,
			onItemClick = remember(callbacks) { { course -> callbacks.openCourse(course) } }
		)
	}
}
