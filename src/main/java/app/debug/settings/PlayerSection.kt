/*
 * Builds the Player debug screen with two toggles. Each toggle reads its starting value once, when
 * populate runs, and passes changes to its setter.
 */
package app.debug.settings

import android.content.Context
import app.prefs5.DebugSettings
import debugmenu.DebugMenuScope
import debugmenu.Screen

class PlayerSection(
    val debugPrefsManager: DebugSettings,
    val actions: PlayerActions
) : Screen("player_section", "Player") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {
        menu.toggle("Always show controls", debugPrefsManager.alwaysShowPlayerControls, { debugPrefsManager.alwaysShowPlayerControls = it })

        // The starting state comes from actions.environment, but changes are written through
        // actions.setPlayerTutorialShowed.
        menu.toggle(
            name = "Tutorial was shown",
            getter = actions.environment.shouldHidePlayerTutorial(),
            setter = actions::setPlayerTutorialShowed
        )

    }
}
