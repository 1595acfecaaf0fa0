/*
 * Writes a toggle's new checked state into one of two debugSettings flags on the view model
 * reached through GuidesItem.actions. Id 0 sets forceAllGuidesPurchased, and every other id sets
 * guidesASkipButton.
 */
package app.debug.settings

import app.debugmenu.DebugMenuViewModel

class GuidesToggleHandler(
    val item: GuidesItem,
    val id: Int,
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        when (id) {
            0 -> {
                val viewModel = item.actions as DebugMenuViewModel
                val debugSettings = viewModel.debugSettings
                debugSettings.forceAllGuidesPurchased = checked
            }
            else ->  {
                val viewModel = item.actions as DebugMenuViewModel
                val debugSettings = viewModel.debugSettings
                debugSettings.guidesASkipButton = checked
            }
        }
    }
}
