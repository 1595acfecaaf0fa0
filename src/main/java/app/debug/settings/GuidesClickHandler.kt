/*
 * Runs one of two guide actions on the view model reached through GuidesItem.actions. Id 0
 * launches observePlanFlows, and any other id launches buildComparisonEntries.
 */
package app.debug.settings

import app.debugmenu.DebugMenuViewModel

class GuidesClickHandler(
    val item: GuidesItem,
    val id: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> {
                val vm = item.actions as DebugMenuViewModel
                vm.launch { vm.observePlanFlows() }
            }
            else -> {
                val vm = item.actions as DebugMenuViewModel
                vm.launch { vm.buildComparisonEntries() }
            }
        }
    }
}
