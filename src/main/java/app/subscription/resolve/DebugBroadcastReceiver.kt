package app.subscription.resolve

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the debug-menu command broadcast (extra "command"): "open_debug_menu" opens the
 * menu, any other command goes to [onCommand].
 */
class DebugBroadcastReceiver(
    private val onOpenMenu: () -> Unit,
    private val onCommand: (String) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val command = intent.getStringExtra("command") ?: return
        if (command == "open_debug_menu") onOpenMenu() else onCommand(command)
    }
}
