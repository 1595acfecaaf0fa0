package app.debug.settings

import app.debugmenu.DebugMenuViewModel
import app.debugmenu.PlanSelectionAction
import app.debugmenu.RunAndEmitCoroutine
import app.debugmenu.ToggleFlagCoroutine

class SolteBexAction(private val owner: SolteBexScreen, private val index: Int) :
    (() -> Unit) {
        override fun invoke() {
            // Throws ClassCastException if actions is not a DebugMenuViewModel.
            val viewModel = owner.actions as DebugMenuViewModel
            viewModel.launch(
                showLoading = true,
                block = when (index) {
                    // Indices 0 and 1 both wrap ToggleFlagCoroutine with that same index. Any
                    // other index runs PlanSelectionAction. Every branch runs with loading shown.
                    0 -> RunAndEmitCoroutine(
                        ToggleFlagCoroutine(0, viewModel, null),
                        viewModel,
                        null
                    )

                    1 -> RunAndEmitCoroutine(
                        ToggleFlagCoroutine(1, viewModel, null),
                        viewModel,
                        null
                    )

                    else -> PlanSelectionAction(viewModel, null)
                }
            )
        }
    }
