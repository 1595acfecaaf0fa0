package menuscreens

import android.content.Context
import app.debugmenu.DebugMenuViewModel
import debugmenu.DebugMenuScope
import debugmenu.Screen

/**
 * "Stress test display order": one switch, kept in the debug prefs under
 * "stress_test_display_order", that asks the screens to show their items in a changed order.
 */
class StressTestDisplayOrderScreen(
    val actions: DebugMenuViewModel
) : Screen("stress_test_display_order", "Stress test display order") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        val prefs = actions.prefManager.prefs
        menu.toggle(
            name = "Change display order",
            getter = prefs.getBoolean("stress_test_display_order", false),
            setter = { prefs.edit().putBoolean("stress_test_display_order", it).apply() }
        )
    }
}
