package app.debug.settings

import app.debugmenu.DebugMenuViewModel
import app.debugmenu.RefreshCoroutine
import app.debugmenu.ReloadAppSignalCoroutine
import app.debugmenu.SendNCoroutine

class OnboardingStorageAction(private val owner: OnboardingScreen, private val index: Int) :
    (() -> Unit) {
        override fun invoke() {
            // Throws ClassCastException if actions is not a DebugMenuViewModel.
            val viewModel = owner.actions as DebugMenuViewModel
            viewModel.launch(
                block = when (index) {
                    0 -> SendNCoroutine(viewModel, null)
                    1 -> ReloadAppSignalCoroutine(viewModel, null)
                    else -> RefreshCoroutine(viewModel, null)
                }
            )
        }
    }
