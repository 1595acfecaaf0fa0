/*
 * Runs one of three debug billing actions when a Billing menu button is clicked. The integer id
 * chosen by BillingItem picks the action. Each branch casts the item's action to
 * DebugMenuViewModel and starts the matching call through its launch.
 */
package app.debug.settings

import app.debugmenu.DebugMenuViewModel

class BillingCallback(
    val item: BillingItem,
    val id: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                val viewModel = item.action as DebugMenuViewModel
                viewModel.launch { viewModel.consumeCredits() }
            }
            1 -> {
                val viewModel = item.action as DebugMenuViewModel
                viewModel.launch { viewModel.showPROMODialog() }
            }
            else -> {
                val viewModel = item.action as DebugMenuViewModel
                viewModel.launch { viewModel.goToInternalUnlockDialog() }
            }
        }
    }
}
