/*
 * Turns a string into an action on the controller's current activity. Mode 0 hands the string to
 * the hidden command view that DebugMenuController.onCreate adds. Any other mode treats it as a
 * language code and recreates the activity in that locale.
 */
package app.screenrecorder

import debugmenu.DebugCommandView
import app.ui6.ViewUtils2
import java.util.Locale

class ActivityStringHandler(
    private val controller: DebugMenuController,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (mode) {
            // Nothing happens if the activity is gone or the command view was never added, for
            // example before onCreate ran.
            0 -> {
                // Передаём строку невидимому вью для команд
                val commandView: DebugCommandView? =
                    controller.getActivity()?.findViewById(2131362418)
                if (commandView != null) {
                    ViewUtils2.applyCommand(commandView) { value }
                }
            }
            else -> controller.getActivity()?.let { activity ->
                val newLocale = Locale(value)
                Locale.setDefault(newLocale)
                val config = activity.resources.configuration
                config?.setLocale(newLocale)
                activity.resources?.updateConfiguration(config, activity.resources.displayMetrics)
                activity.runOnUiThread { activity.recreate() }
            }
        }
    }
}
