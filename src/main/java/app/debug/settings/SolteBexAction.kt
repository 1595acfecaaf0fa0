/*
 * Runs a personal-plan debug job on the view model with the loading indicator shown. Indices 0 and
 * 1 pass that same index to toggleFlag inside runAndEmit, and any other index runs
 * PlanSelectionAction.
 */
package app.debug.settings

import app.debugmenu.DebugMenuViewModel
import app.debugmenu.PlanSelectionAction
import app.debugmenu.runAndEmit
import app.debugmenu.toggleFlag

class SolteBexAction(private val owner: SolteBexScreen, private val index: Int) :
    (() -> Unit) {
        override fun invoke() {
            // This cast throws ClassCastException unless owner.actions is a DebugMenuViewModel.
            val viewModel = owner.actions as DebugMenuViewModel
            viewModel.launch(
                showLoading = true,
                block = when (index) {
                    0 -> { { runAndEmit(viewModel) { toggleFlag(viewModel, 0) } } }

                    1 -> { { runAndEmit(viewModel) { toggleFlag(viewModel, 1) } } }

                    else -> { { PlanSelectionAction(viewModel)() } }
                }
            )
        }
    }
