/*
 * Runs one of three view-model jobs for an onboarding debug action inside viewModel.launch, with
 * the index choosing which job.
 */
package app.debug.settings

import app.debugmenu.DebugMenuViewModel
import app.debugmenu.refreshAssets
import app.debugmenu.reloadAppSignal
import app.debugmenu.sendNCoroutine

class OnboardingStorageAction(private val owner: OnboardingScreen, private val index: Int) :
    (() -> Unit) {
        override fun invoke() {
            // owner.actions must be a DebugMenuViewModel at runtime, or this cast throws
            // ClassCastException.
            val viewModel = owner.actions as DebugMenuViewModel
            viewModel.launch(
                block = when (index) {
                    0 -> {{ viewModel.sendNCoroutine() }}
                    1 -> {{ reloadAppSignal(viewModel) }}
                    else -> {{ refreshAssets(viewModel) }}
                }
            )
        }
    }
