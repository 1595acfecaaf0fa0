/*
 * Builds the Guides debug screen with two toggles backed by debugSettings flags and two buttons.
 * Each control gets a handler object that holds this screen and an id. The handler then writes the
 * flag, or launches the view model call, when the control changes.
 */
package app.debug.settings

import android.content.Context
import app.debugmenu.DebugMenuViewModel
import debugmenu.DebugMenuScope
import debugmenu.Screen

class GuidesItem(
    val actions: Modifiers,
) : Screen(
    id = "guides_section",
    title = "Guides",
) {
    override suspend fun DebugMenuScope.build(context: Context) {

        // Supplies the toggles' initial values. The cast assumes actions is a DebugMenuViewModel,
        // the same assumption both handler classes make.
        val debugSettings = (actions as DebugMenuViewModel).debugSettings

        // GuidesToggleHandler id 0 writes forceAllGuidesPurchased, and id 1 writes
        // guidesASkipButton.
        toggle(
            label = "force all purchased",
            value = debugSettings.forceAllGuidesPurchased,
            onCheckedChange = GuidesToggleHandler(
                item = this@GuidesItem,
                id = 0,
            )
        )

        toggle(
            label = "Skip upsell Guides",
            value = debugSettings.guidesASkipButton,
            onCheckedChange = GuidesToggleHandler(
                item = this@GuidesItem,
                id = 1,
            )
        )

        // GuidesClickHandler id 0 launches observePlanFlows, and id 1 launches
        // buildComparisonEntries.
        button(
            label = "Show guides A",
            value = null,
            onClick = GuidesClickHandler(
                item = this@GuidesItem,
                id = 0,
            )
        )

        button(
            label = "Show guides B",
            value = null,
            onClick = GuidesClickHandler(
                item = this@GuidesItem,
                id = 1,
            )
        )
    }
}
