/*
 * Handles value changes for the LegalPopup screen using an untyped argument whose expected type
 * depends on id. Ids 0 and 1 expect a Boolean and write skipLegalPopup or forceAcceptDate. Any
 * other id expects a String and launches changeAcceptTimeString with it.
 */
package app.debug.settings

import app.debugmenu.DebugMenuViewModel

class ObdeRelHandler(
    val item: LegalPopup,
    val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                // A non-Boolean argument for ids 0 or 1 fails here with ClassCastException.
                val checked = p1 as Boolean
                val debugSettings = (item.actions as DebugMenuViewModel).debugSettings
                debugSettings.skipLegalPopup = checked
            }
            1 -> {
                val checked = p1 as Boolean
                val debugSettings = (item.actions as DebugMenuViewModel).debugSettings
                debugSettings.forceAcceptDate = checked
            }
            else -> {
                // A non-String argument for any other id fails here with ClassCastException.
                val dateString = p1 as String
                val viewModel = item.actions as DebugMenuViewModel
                viewModel.launch { viewModel.changeAcceptTimeString(dateString) }
            }
        }
    }
}
