/*
 * Builds the Whats New screen with one button that launches debugMenuResetSuspend. For the cast to
 * succeed, actions must be a DebugMenuViewModel.
 */
package app.debug.settings

import android.content.Context
import app.debugmenu.DebugMenuViewModel
import app.debugmenu.debugMenuResetSuspend
import debugmenu.DebugMenuScope
import debugmenu.Screen

class WhatsNewSection(
    val actions: WhatsNewActions
) :
    Screen("whats_new", "Whats New") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        menu.button(
            "Force show",
            action = {
                actions.launch {
                    (actions as DebugMenuViewModel).debugMenuResetSuspend()
                }
            })
    }
}
