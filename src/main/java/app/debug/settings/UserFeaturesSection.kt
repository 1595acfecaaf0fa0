/*
 * Builds the User Features screen. It has a toggle that enables debug features and a
 * UserFeatureSelector whose selection is stored as a set in prefManager.debugUserFeatures.
 */
package app.debug.settings

import android.content.Context
import app.debugmenu.DebugMenuViewModel
import app.debugmenu.restartAppMessage
import debugmenu.DebugMenuScope
import debugmenu.Screen

class UserFeaturesSection(
    val allUserFeatures: List<String>,
    val actions: UserFeaturesActions
) : Screen("user_features", "User Features") {
    override suspend fun populate(menu: DebugMenuScope, context: Context) {

        menu.toggle("Enable debug features",
            getter = actions.prefManager.isDebugUserFeaturesEnabled(),
            setter = {
                actions.prefManager.debugUserFeaturesEnabled = it
                actions.launch {
                    // The setter stores the preference before this launches. The cast requires
                    // actions to be a DebugMenuViewModel, and any other type throws
                    // ClassCastException.
                    restartAppMessage(actions as DebugMenuViewModel)
                }
            })


        // The stored features are read once, when populate runs. Converting the selection to a set
        // merges any duplicates.
        menu.add(UserFeatureSelector(
            allElements = allUserFeatures,
            selectedElements = actions.prefManager.debugUserFeatures.toList(),
            selectedElementChanged = { selected -> actions.prefManager.debugUserFeatures = selected.toSet() }
        ))
    }
}
