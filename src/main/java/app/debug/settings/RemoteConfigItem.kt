package app.debug.settings

import android.content.Context
import app.debugmenu3.RemoteConfigActions
import app.debugmenu3.RemoteConfigController
import app.prefs5.DebugSettings
import debugmenu.DebugMenuScope
import debugmenu.Screen

class RemoteConfigItem(
    actions: RemoteConfigActions,
    val debugPrefsManager: DebugSettings,
) : Screen(
    id = "remote_config",
    title = "Remote config",
) {
    /**
     * Created once for each item and shares the same debugPrefsManager as the toggle.
     */
    val configActions = RemoteConfigController(actions, debugPrefsManager)

    /**
     * The cast of ValueHandler to (Boolean) -> Unit is unchecked. Id 0 needs captured to be this
     * item.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun DebugMenuScope.build(context: Context) {
        toggle(
            label = "use default config",
            value = debugPrefsManager.isUseDefaultRemoteConfig(),
            onCheckedChange = ValueHandler(
                captured = this@RemoteConfigItem,
                id = 0,
            ) as (Boolean) -> Unit
        )

        // The controller's own entries are added after the toggle, so they show below it.
        with(configActions) {
            build(context)
        }
    }
}
